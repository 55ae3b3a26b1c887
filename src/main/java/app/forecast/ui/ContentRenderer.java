/*
 * Composable-restart callback that redraws weather content for a WeatherUi with a callback and
 * modifier. Kind 0 draws WeatherDetails and any other kind draws WeatherSummary, both with the
 * same arguments.
 */
package app.forecast.ui;

import app.weather.ui.WeatherUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ContentRenderer implements Function2 {
    public final int kind;
    public final WeatherUi state;
    public final Function0 callback;
    public final v0.n_2 modifier;
    /**
     * The changed flags from the original call; invoke sets the lowest bit and passes the result
     * of j0.b_2.E on.
     */
    public final int flags;

    public ContentRenderer(WeatherUi state, Function0 callback, v0.n_2 modifier, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The Integer second argument is only checked for null; the flags come from the stored
        // field instead.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changed = j0.b_2.E(this.flags | 1);
                Function0 callback = this.callback;
                v0.n_2 modifier = this.modifier;
                WeatherDetailsKt.WeatherDetails(this.state, callback, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changed = j0.b_2.E(this.flags | 1);
                Function0 callback = this.callback;
                v0.n_2 modifier = this.modifier;
                WeatherDetailsKt.WeatherSummary(this.state, callback, modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
