/*
 * Another resume state for MonthWeekGrouper.emit, holding just the grouper, result and label.
 * Resuming flags label's sign bit and calls emit with a null value and itself.
 */
package app.preferences;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThrottleEmitContinuation extends ContinuationImpl {
    public final MonthWeekGrouper grouper;
    public Object result;
    public int label;

    public ThrottleEmitContinuation(MonthWeekGrouper onEmitEvent,  Continuation continuation) {
        super(continuation);
        this.grouper = onEmitEvent;
    }

    @Override
    public final Object invokeSuspend( Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return grouper.emit(null, this);
    }
}
