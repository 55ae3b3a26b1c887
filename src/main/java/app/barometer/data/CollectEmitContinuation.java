/*
 * Resumption frame for MappingCollector.emit. It keeps the collector, the value it is resumed with
 * and a state word, and on resumption it calls emit again with itself as the continuation.
 */
package app.barometer.data;

import app.barometer.flow.MappingCollector;

public final class CollectEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MappingCollector collector;
    public Object result;
    public int state;

    public CollectEmitContinuation(MappingCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state marks this as a resumption, which emit can test to tell it
        // apart from a fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
