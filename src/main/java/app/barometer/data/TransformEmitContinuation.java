/*
 * Continuation for MappingCollector.emit. Each resumption records the value it receives, marks the
 * state as resumed and re-enters emit with this same object.
 */
package app.barometer.data;

import app.barometer.flow.MappingCollector;

public final class TransformEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MappingCollector collector;
    public Object result;
    public int state;

    public TransformEmitContinuation(MappingCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so the lower bits of state keep their meaning.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
