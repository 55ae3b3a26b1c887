/*
 * Resume state for BarometerRepository.refreshForecastList; list and firstArg hold values that
 * must outlive the suspension.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class CountContinuation extends ContinuationImpl {
    public List list;
    public final BarometerRepository repository;
    public Object firstArg;
    public Object result;
    public int label;

    public CountContinuation(BarometerRepository repository,  ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend( Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-entry hands this object back with the sign bit set in label, marking the call as a
        // resume.
        return repository.refreshForecastList(null, this);
    }
}
