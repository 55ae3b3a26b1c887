/*
 * Resumption frame for MappingCollector.emit. It records the resume value and re-enters emit with
 * itself, so the collector it holds continues from this frame.
 */
package app.barometer.data;

import app.barometer.flow.MappingCollector;

public final class ListEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MappingCollector collector;
    public Object result;
    public int state;

    public ListEmitContinuation(MappingCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit set here is the resumption flag that emit can check on entry.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
