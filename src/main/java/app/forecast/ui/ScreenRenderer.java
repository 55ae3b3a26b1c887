/*
 * Composable-restart callback that redraws a forecast panel from stored inputs. Kind 0 calls
 * showForecastPanel and any other kind calls showForecastPanelWide, both with the same twelve
 * arguments plus the Composer. In both branches the changed flags are a fixed constant run through
 * j0.b_2.E, and the Integer second argument is only checked for null.
 */
package app.forecast.ui;

import app.altimeter.ui.UnitFormatter;

import app.units.MeasurementUnit;
import app.units.PressureUnit;
import app.units.TemperatureUnit;

import app.weather.ui.BarometerDataUi;
import app.weather.ui.PressureForecastUi;
import app.weather.ui.WeatherUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ScreenRenderer implements Function2 {
    public final BarometerDataUi config;
    public final boolean enabled;
    public final v0.q_2 modifier;
    public final Function0 onBack;
    public final Function1 onAction;
    public final TemperatureUnit temperatureUnit;
    public final MeasurementUnit typography;
    /**
     * The fields keep the argument types of the panel functions: state holds the WeatherUi,
     * options the PressureForecastUi, scope the UnitFormatter, theme the PressureUnit and
     * typography the MeasurementUnit.
     */
    public final WeatherUi state;
    public final PressureForecastUi options;
    public final UnitFormatter scope;
    public final PressureUnit theme;
    public final Function0 onClick;
    public final int kind;

    /**
     * Each argument goes into the field of the same name, and kind alone decides which panel
     * invoke draws.
     */
    public ScreenRenderer(boolean enabled, BarometerDataUi config, WeatherUi state, PressureForecastUi options,
            UnitFormatter scope, PressureUnit theme, MeasurementUnit typography, TemperatureUnit temperatureUnit,
            Function0 onClick, Function1 onAction, Function0 onBack, v0.q_2 modifier, int flags, int kind) {
        this.enabled = enabled;
        this.config = config;
        this.state = state;
        this.options = options;
        this.scope = scope;
        this.theme = theme;
        this.typography = typography;
        this.temperatureUnit = temperatureUnit;
        this.onClick = onClick;
        this.onAction = onAction;
        this.onBack = onBack;
        this.modifier = modifier;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Any kind other than 0, including negatives, selects the wide panel.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changed = j0.b_2.E(100663297);
                Function0 onBack = this.onBack;
                v0.q_2 modifier = this.modifier;
                ForecastScreensKt.showForecastPanel(this.enabled, config, state, options, scope, theme, typography,
                        temperatureUnit, onClick, onAction, onBack, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changed = j0.b_2.E(100663297);
                Function0 onBack = this.onBack;
                v0.q_2 modifier = this.modifier;
                ForecastScreensKt.showForecastPanelWide(this.enabled, config, state, options, scope, theme, typography,
                        temperatureUnit, onClick, onAction, onBack, modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
