/*
 * Flow that, on each collect, combines upstream with the flow held in first through the function
 * held in second and forwards every combined value to the collector. Collect never reads mode, so
 * both constructors must leave a Flow in first and a Function3 in second, or collect fails on the
 * casts.
 */
package app.flow4;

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

    public CombinedFlow(kotlinx.coroutines.flow.Flow flow, kotlinx.coroutines.flow.Flow other, kotlin.jvm.functions.Function3 transform) {
        this.mode = 2;
        this.upstream = flow;
        this.first = other;
        this.second = (kotlin.coroutines.jvm.internal.SuspendLambda) transform;
    }

    /** Only mode 2 is ever built (by StatusViewModel): upstream combined with the other flow. */
    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Object combineResult = kotlinx.coroutines.flow.FlowKt.combine(this.upstream, (kotlinx.coroutines.flow.Flow) this.first, (kotlin.jvm.functions.Function3) this.second).collect(collector, continuation);
        // The suspension marker is passed back untouched so the caller suspends too; any other
        // completion is reported as Unit.
        return combineResult == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? combineResult : kotlin.Unit.INSTANCE;
    }
}
