/*
 * Resume state for BarometerRepository.refreshForecastsSince. firstArg and secondArg persist
 * across suspension, and re-entry passes 0L with this continuation after the sign bit of label is
 * set.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SumContinuation extends ContinuationImpl {
    public final BarometerRepository repository;
    public Object firstArg;
    public Object secondArg;
    public Object result;
    public int label;

    public SumContinuation(BarometerRepository repository,  ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend( Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repository.refreshForecastsSince(0L, this);
    }
}
