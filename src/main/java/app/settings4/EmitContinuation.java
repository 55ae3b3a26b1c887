/*
 * Resumption point for a suspended MappingCollector.emit. When the coroutine resumes,
 * invokeSuspend records the result in value, sets the top bit of flags, and calls emit again with
 * a null value and this continuation.
 */
package app.settings4;

import app.barometer.flow.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final MappingCollector collector;
    public Object value;
    public int flags;

    public EmitContinuation(MappingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        flags = flags | Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
