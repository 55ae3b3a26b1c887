/*
 * Function2 that, given a Composer, calls com.facebook.appevents.g_2.b with the captured entries,
 * start and end values, units, callback and duration. Unlike the sibling lambdas, it sets bit 0 on
 * mask rather than on flags. flags is forwarded raw, and mask | 1 goes through E. kind picks a
 * switch branch, but both branches run the same steps, so any kind value produces the same call.
 */
package app.chart;

import Bb.D_2;

import java.util.ArrayList;
import androidx.compose.runtime.Composer;

public final class ChartFrameLambda implements kotlin.jvm.functions.Function2 {
    public final boolean animated;
    public final app.altimeter.ui.UnitFormatter config;
    public final app.units.TemperatureUnit style;
    public final int flags;
    public final kotlin.jvm.functions.Function1 callback;
    public final app.units.PressureUnit formatter;
    public final int kind;
    public final long duration;
    public final ArrayList entries;
    public final int mask;
    public final long startValue;
    public final long endValue;
    public final app.units.MeasurementUnit renderer;

    public ChartFrameLambda(ArrayList entries, long startValue, long endValue, boolean animated, app.altimeter.ui.UnitFormatter config, app.units.PressureUnit formatter, app.units.MeasurementUnit renderer, app.units.TemperatureUnit style, kotlin.jvm.functions.Function1 callback, long duration, int flags, int mask, int kind) {
        // kind is the last constructor parameter and is read only by the switch in invoke; it is
        // not passed on to g_2.b.
        this.kind = kind;
        this.entries = entries;
        this.startValue = startValue;
        this.endValue = endValue;
        this.animated = animated;
        this.config = config;
        this.formatter = formatter;
        this.renderer = renderer;
        this.style = style;
        this.callback = callback;
        this.duration = duration;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch (this.kind) {
            // Case 0 and default each cast the composer, unbox changed and pass mask | 1 through
            // E, so mask 8 becomes 9 before E.
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                int updatedMask = j0.b_2.E(this.mask | 1);
                // flags reaches g_2.b unchanged as the argument after duration, and only the
                // adjusted mask follows the composer.
                com.facebook.appevents.g_2.b(this.entries, this.startValue, this.endValue, this.animated, this.config, this.formatter, this.renderer, this.style, this.callback, this.duration, this.flags, composer, updatedMask);
                return D_2.a;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                int updatedMask = j0.b_2.E(this.mask | 1);
                com.facebook.appevents.g_2.b(this.entries, this.startValue, this.endValue, this.animated, this.config, this.formatter, this.renderer, this.style, this.callback, this.duration, this.flags, composer, updatedMask);
                return D_2.a;
            }
        }
    }
}
