/*
 * Carries resume state for MappingCollector.emit; on resume, invokeSuspend saves the result, flags
 * label and re-enters emit with this object.
 */
package app.ui;

import app.flow.MappingCollector;

public final class CollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public CollectorContinuation(MappingCollector collector,
                                 kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saved first, since emit receives only this object and null; its return goes back
        // unchanged.
        this.result = result;
        // Marks the continuation as resumed before re-entering emit.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
