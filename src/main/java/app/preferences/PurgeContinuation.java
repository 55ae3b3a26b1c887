/*
 * Resume state for BarometerRepository.getMonthsSinceItems; the long cutoff field keeps its value
 * while suspended.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurgeContinuation extends ContinuationImpl {
    public long cutoff;
    public final BarometerRepository repository;
    public Object result;
    public int label;

    public PurgeContinuation(BarometerRepository repository,  ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend( Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resume, so getMonthsSinceItems continues at
        // the saved label.
        this.label |= Integer.MIN_VALUE;
        return repository.getMonthsSinceItems(this);
    }
}
