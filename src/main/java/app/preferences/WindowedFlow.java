/*
 * Flow that feeds each upstream value to a MonthWeekGrouper wrapping the downstream collector,
 * with the given window in milliseconds and a mode flag.
 */
package app.preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class WindowedFlow implements Flow {
    public final Flow upstream;
    public final long windowMillis;
    public final int mode;

    public WindowedFlow(Flow flow, long windowMillis, int mode) {
        this.mode = mode;
        this.upstream = flow;
        this.windowMillis = windowMillis;
    }

    @Override
    public final Object collect(FlowCollector flowCollector,  Continuation continuation) {
        // Mode 0 builds a grouper with mode 0; every other value, e.g. 1 or 7, builds one with
        // mode 1. Each collection gets its own grouper.
        switch (mode) {
            case 0: {
                MonthWeekGrouper monthWeekGrouper = new MonthWeekGrouper(flowCollector, this.windowMillis, 0);
                Object result = this.upstream.collect(monthWeekGrouper, continuation);
                // COROUTINE_SUSPENDED is passed through so the caller suspends; any other
                // completion maps to Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                MonthWeekGrouper onEmitEvent = new MonthWeekGrouper(flowCollector, this.windowMillis, 1);
                Object result = this.upstream.collect(onEmitEvent, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
