/*
 * Resume state for FlowStepCollector.emit: invokeSuspend stores the result, flags a resume in
 * label and calls emit again with a null value and this continuation.
 */
package app.preferences;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow2.FlowStepCollector;

public final class EmitContinuation extends ContinuationImpl {
    public final FlowStepCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(FlowStepCollector collector,  Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend( Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
