/*
 * Saves BarometerRepository.getWeeksSinceItems state across a suspension, including the long
 * cutoff between steps.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CleanupContinuation extends ContinuationImpl {
    public final BarometerRepository repository;
    public long cutoff;
    public Object result;
    public int label;

    public CleanupContinuation(BarometerRepository repository,  ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend( Object result) {
        this.result = result;
        // The sign bit tells getWeeksSinceItems it is being resumed, so it continues from the
        // saved label.
        this.label |= Integer.MIN_VALUE;
        return repository.getWeeksSinceItems(this);
    }
}
