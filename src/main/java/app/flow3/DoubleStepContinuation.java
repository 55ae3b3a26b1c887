/*
 * Suspension state for ResultFlow.step: besides result and label it keeps two doubles, a saved
 * ResultFlow, a saved value and a StepItem, and on resumption re-enters step with itself.
 */
package app.flow3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.stepped.StepItem;

public final class DoubleStepContinuation extends ContinuationImpl {
    public double firstValue;
    public double secondValue;
    public Object result;
    public ResultFlow savedFlow;
    public Object savedValue;
    public StepItem item;
    /**
     * Only the sign bit is set on resume, so the lower bits are unchanged, e.g. 2 becomes
     * 0x80000002.
     */
    public int label;
    public final ResultFlow resultFlow;

    public DoubleStepContinuation(ResultFlow resultFlow, ContinuationImpl completion) {
        super(completion);
        this.resultFlow = resultFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag a resumption so step reuses this continuation
        this.label |= Integer.MIN_VALUE;
        return this.resultFlow.step(0.0d, 0.0d, this);
    }
}
