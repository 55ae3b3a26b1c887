/*
 * Resume state for BarometerRepository.hasCachedData that keeps only the result and label.
 * Resuming sets the label's sign bit before calling hasCachedData again with itself.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SizeContinuation extends ContinuationImpl {
    public final BarometerRepository repository;
    public Object result;
    public int label;

    public SizeContinuation(BarometerRepository repository,  ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend( Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repository.hasCachedData(this);
    }
}
