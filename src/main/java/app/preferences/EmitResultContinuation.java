/*
 * Resume state for MonthWeekGrouper.emit. When resumed it records the result, sets the sign bit of
 * label and re-enters emit with a null value and itself.
 */
package app.preferences;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitResultContinuation extends ContinuationImpl {
    public final MonthWeekGrouper grouper;
    public Object result;
    public int label;

    public EmitResultContinuation(MonthWeekGrouper onEmitResult,  Continuation continuation) {
        super(continuation);
        this.grouper = onEmitResult;
    }

    @Override
    public final Object invokeSuspend( Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return grouper.emit(null, this);
    }
}
