/*
 * Function2 that calls com.facebook.appevents.m_2.d again with the values captured at
 * construction, the Composer it receives, and two integers derived from flags and mask. endTime is
 * a boxed Long, so it can hold null and is forwarded as it is. The other fields go through
 * unchanged, in the order the constructor takes them.
 */
package app.chart;

import Bb.D_2;

import app.altimeter.ui.UnitFormatter;

import app.chart2.HistoryDataType;

import app.units.MeasurementUnit;
import app.units.PressureUnit;
import app.units.TemperatureUnit;

import java.util.ArrayList;
import androidx.compose.runtime.Composer;

public final class ChartBoundsLambda implements kotlin.jvm.functions.Function2 {
    public final Long endTime;
    public final UnitFormatter config;
    public final TemperatureUnit labelFormatter;
    public final MeasurementUnit renderer;
    public final boolean visible;
    public final int flags;
    public final PressureUnit formatter;
    public final kotlin.jvm.functions.Function1 handler;
    public final v0.q_2 state;
    public final HistoryDataType range;
    public final ArrayList items;
    public final int mask;
    public final long startTime;
    public final long duration;

    /**
     * Argument order matches the m_2.d call in invoke, except that there the composer is inserted
     * before the two adjusted integers.
     */
    public ChartBoundsLambda(Long endTime, ArrayList items, long startTime, long duration, UnitFormatter config, HistoryDataType range, PressureUnit formatter, TemperatureUnit labelFormatter, MeasurementUnit renderer, boolean visible, kotlin.jvm.functions.Function1 handler, v0.q_2 state, int flags, int mask) {
        this.endTime = endTime;
        this.items = items;
        this.startTime = startTime;
        this.duration = duration;
        this.config = config;
        this.range = range;
        this.formatter = formatter;
        this.labelFormatter = labelFormatter;
        this.renderer = renderer;
        this.visible = visible;
        this.handler = handler;
        this.state = state;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        // flags gets bit 0 set before E, so 4 becomes 5, while mask goes to E unchanged.
        int updatedFlags = j0.b_2.E(this.flags | 1);
        int updatedMask = j0.b_2.E(this.mask);
        com.facebook.appevents.m_2.d(this.endTime, this.items, this.startTime, this.duration, this.config, this.range, this.formatter, this.labelFormatter, this.renderer, this.visible, this.handler, this.state, composer, updatedFlags, updatedMask);
        return D_2.a;
    }
}
