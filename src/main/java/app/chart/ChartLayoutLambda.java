/*
 * Function2 that forwards six captured values, the received Composer and an adjusted flags integer
 * to com.facebook.appevents.m_2.e each time it is invoked.
 */
package app.chart;

import Bb.D_2;

import java.util.ArrayList;
import androidx.compose.runtime.Composer;

public final class ChartLayoutLambda implements kotlin.jvm.functions.Function2 {
    public final app.altimeter.ui.UnitFormatter config;
    public final int flags;
    public final app.units.PressureUnit formatter;
    public final ArrayList items;
    public final v0.q_2 state;
    public final float threshold;
    public final boolean visible;

    /**
     * threshold is a float passed straight through. The items list and the state are stored as the
     * same references the caller supplied.
     */
    public ChartLayoutLambda(ArrayList items, float threshold, boolean visible, app.altimeter.ui.UnitFormatter config, app.units.PressureUnit formatter, v0.q_2 state, int flags) {
        this.items = items;
        this.threshold = threshold;
        this.visible = visible;
        this.config = config;
        this.formatter = formatter;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        // Bit 0 is set before E, so flags 2 becomes 3 and flags 3 stays 3.
        int updatedFlags = j0.b_2.E(this.flags | 1);
        com.facebook.appevents.m_2.e(this.items, this.threshold, this.visible, this.config, this.formatter, this.state, composer, updatedFlags);
        return D_2.a;
    }
}
