/*
 * Function2 that, when invoked with a Composer and a changed-flags Integer, calls ForecastChart
 * again with every argument captured at construction. The constructor stores fourteen values.
 * invoke adjusts two integers and forwards everything else as given, so the captured list, units,
 * handler and modifier reach ForecastChart exactly as they were passed in.
 */
package app.chart;

import Bb.D_2;

import java.util.ArrayList;
import androidx.compose.runtime.Composer;

public final class ChartAxisLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final app.altimeter.ui.UnitFormatter config;
    public final app.units.TemperatureUnit labelFormatter;
    public final int flags;
    public final kotlin.jvm.functions.Function1 handler;
    public final app.units.PressureUnit formatter;
    public final int mask2;
    public final androidx.compose.ui.Modifier range;
    public final app.units.MeasurementUnit renderer;
    public final ArrayList items;
    public final int mask;
    public final long startTime;
    public final long endTime;
    public final boolean visible;

    /**
     * Parameter order here matches the ForecastChart argument order in invoke, not the field
     * declaration order, so keep both in step when adding arguments.
     */
    public ChartAxisLambda(ArrayList items, long startTime, long endTime, boolean visible, app.altimeter.ui.UnitFormatter config, app.units.PressureUnit formatter, app.units.MeasurementUnit renderer, app.units.TemperatureUnit labelFormatter, kotlin.jvm.functions.Function1 handler, androidx.compose.ui.Modifier range, boolean enabled, int flags, int mask, int mask2) {
        this.items = items;
        this.startTime = startTime;
        this.endTime = endTime;
        this.visible = visible;
        this.config = config;
        this.formatter = formatter;
        this.renderer = renderer;
        this.labelFormatter = labelFormatter;
        this.handler = handler;
        this.range = range;
        this.enabled = enabled;
        this.flags = flags;
        this.mask = mask;
        this.mask2 = mask2;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        // Bit 0 is set before E is applied, so flags 6 becomes 7 and flags 1 stays 1. mask goes to
        // E without that bit, and mask2 is passed raw.
        int updatedFlags = j0.b_2.E(this.flags | 1);
        int updatedMask = j0.b_2.E(this.mask);
        ForecastChartKt.ForecastChart(this.items, this.startTime, this.endTime, this.visible, this.config, this.formatter, this.renderer, this.labelFormatter, this.handler, this.range, this.enabled, composer, updatedFlags, updatedMask, this.mask2);
        return D_2.a;
    }
}
