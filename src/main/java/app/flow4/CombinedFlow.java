package app.flow4;

import Bb.D_2;

import O2.B_2;

import app.flow2.FlowStepCollector;

import app.flow6.T_2;
import app.flow6.V_2;

import java.util.Date;

public final class CombinedFlow implements kotlinx.coroutines.flow.Flow {
    public final int mode;
    public final kotlinx.coroutines.flow.Flow upstream;
    public final Object first;
    public final Object second;

    public CombinedFlow(kotlinx.coroutines.flow.Flow flow, Object first, Object second, int i) {
        this.mode = i;
        this.upstream = flow;
        this.first = first;
        this.second = second;
    }

    /**
     * The other flow is stored in first and the transform in second, which is where the default
     * branch of collect reads them.
     */
    public CombinedFlow(kotlinx.coroutines.flow.Flow flow, kotlinx.coroutines.flow.Flow other, kotlin.jvm.functions.Function3 transform) {
        this.mode = 2;
        this.upstream = flow;
        this.first = other;
        this.second = (kotlin.coroutines.jvm.internal.SuspendLambda) transform;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Object unit = D_2.a;
        Object second = this.second;
        Object first = this.first;
        kotlinx.coroutines.flow.Flow flow = this.upstream;
        // Modes 0 and 1 wrap the collector in a FlowStepCollector with kinds 2 and 3. Mode 1
        // passes the two Date values.
        switch (this.mode) {
            case 0:
                Object collectResult = flow.collect(new FlowStepCollector(collector, (B_2) first, (kotlin.jvm.functions.Function1) second, 2), continuation);
                // A completed result is replaced by the unit value; only the suspension marker
                // passes through.
                return collectResult == Gb.a_2.COROUTINE_SUSPENDED ? collectResult : unit;
            case 1:
                Object rangeResult = flow.collect(new FlowStepCollector(collector, (Date) first, (Date) second, 3), continuation);
                return rangeResult == Gb.a_2.COROUTINE_SUSPENDED ? rangeResult : unit;
            default:
                // Combines upstream with the other flow through the stored transform.
                Object combineResult = ec.c_2.a(continuation, V_2.a, new T_2((kotlin.jvm.functions.Function3) second, null), collector, new kotlinx.coroutines.flow.Flow[]{flow, (kotlinx.coroutines.flow.Flow) first});
                return combineResult == Gb.a_2.COROUTINE_SUSPENDED ? combineResult : unit;
        }
    }
}
