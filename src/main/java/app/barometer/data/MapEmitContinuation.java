/*
 * Continuation object used by MappingCollector.emit. On resumption it stores the incoming value,
 * flags its state and hands itself back to emit.
 */
package app.barometer.data;

import app.barometer.flow.MappingCollector;

public final class MapEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MappingCollector collector;
    public Object result;
    public int state;

    public MapEmitContinuation(MappingCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of state stay
        // readable.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
