/*
 * Composable-restart callback with two shapes, chosen by which constructor built it. Kind 0
 * redraws the forecast list, and kind 1 (the default branch) calls f4_2.a with a long parameter
 * list. Both shapes store their arguments in the same Object-typed fields, so a field's meaning
 * depends on kind. invoke casts each field back to the type its constructor accepted, and only
 * null-checks the Integer second argument.
 */
package app.forecast.ui;

import C0.S_2;

import X.Z_2;
import X.a0_2;

import app.altimeter.ui.UnitFormatter;

import app.units.MeasurementUnit;
import app.units.PressureUnit;
import app.units.TemperatureUnit;

import app.weather.ui.BarometerDataUi;
import app.weather.ui.PressureForecastUi;
import app.weather.ui.WeatherUi;

import app.barometer.ui.f4_2;
import app.barometer.ui.m5_2;

import f1.K_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class BottomSheetRenderer implements Function2 {
    public final int kind;
    /**
     * Holds the String title for kind 1 and the BarometerDataUi for kind 0; the other Object
     * fields are reused across kinds in the same way.
     */
    public final Object name;
    public final Function1 content;
    public final Object footer;
    public final boolean expanded;
    public final Object style;
    public final Object drawer;
    public final Object items;
    public final Object header;
    public final Object state;
    public final Object onCancel;
    public final Object onSelect;
    public final boolean visible;
    /**
     * Kind 1 passes this through unchanged, but in kind 0 it becomes the first changed-flags word
     * after its lowest bit is set.
     */
    public final int count;
    /**
     * Kind 0 runs this through j0.b_2.E as the second flags argument; kind 1 passes it straight
     * through.
     */
    public final int options;
    public final Object params;
    public final Object flags;

    /**
     * Builds the kind-1 shape; each argument lands in the field of the same name and is cast back
     * to its declared type in the default branch of invoke.
     */
    public BottomSheetRenderer(String name, Function1 content, v0.q_2 footer, boolean expanded, K_2 style,
            ComposableLambda drawer, ComposableLambda items, ComposableLambda header, com.facebook.t state, a0_2 onCancel, Z_2 onSelect,
            boolean visible, int count, int options, S_2 params, m5_2 flags, int variant) {
        this.kind = 1;
        this.name = name;
        this.content = content;
        this.footer = footer;
        this.expanded = expanded;
        this.style = style;
        this.drawer = drawer;
        this.items = items;
        this.header = header;
        this.state = state;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
        this.visible = visible;
        this.count = count;
        this.options = options;
        this.params = params;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Both flag words come from the stored count and options, which the kind-0
                // constructor fills from its last two arguments.
                int changed = j0.b_2.E(count | 1);
                int changedDefaults = j0.b_2.E(options);
                // In this shape params and flags carry the close callback and the modifier, as set
                // by the second constructor.
                Function0 params = (Function0) this.params;
                v0.n_2 modifier = (v0.n_2) this.flags;
                ForecastScreensKt.showForecastList(expanded, visible, (BarometerDataUi) name, (WeatherUi) footer,
                        (PressureForecastUi) style, (UnitFormatter) drawer, (PressureUnit) items,
                        (MeasurementUnit) header, (TemperatureUnit) state, (Function2) onCancel, content,
                        (Function1) onSelect, params, modifier, composer, changed, changedDefaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Kind 1 does not derive its changed flags from a stored field; a fixed constant
                // goes through j0.b_2.E instead.
                int changed = j0.b_2.E(918552625);
                a0_2 onCancel = (a0_2) this.onCancel;
                Z_2 onSelect = (Z_2) this.onSelect;
                m5_2 colors = (m5_2) this.flags;
                f4_2.a((String) name, content, (v0.q_2) footer, expanded, (K_2) style, (ComposableLambda) drawer,
                        (ComposableLambda) items, (ComposableLambda) header, (com.facebook.t) state, onCancel, onSelect, visible, count,
                        options, (S_2) params, colors, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the kind-0 shape: the forecast inputs go into the generic fields (config into name,
     * weather into footer, forecast into style, and so on), which invoke reads back and casts in
     * the same mapping.
     */
    public BottomSheetRenderer(boolean expanded, boolean visible, BarometerDataUi config, WeatherUi weather,
            PressureForecastUi forecast, UnitFormatter formatter, PressureUnit pressureUnit,
            MeasurementUnit measurementUnit, TemperatureUnit temperatureUnit, Function2 onCancel, Function1 content,
            Function1 onSelect, Function0 onClose, v0.n_2 modifier, int count, int options) {
        this.kind = 0;
        this.expanded = expanded;
        this.visible = visible;
        this.name = config;
        this.footer = weather;
        this.style = forecast;
        this.drawer = formatter;
        this.items = pressureUnit;
        this.header = measurementUnit;
        this.state = temperatureUnit;
        this.onCancel = onCancel;
        this.content = content;
        this.onSelect = onSelect;
        this.params = onClose;
        this.flags = modifier;
        this.count = count;
        this.options = options;
    }
}
