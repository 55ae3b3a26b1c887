/*
 * Resume state for BarometerRepository.getBarometricData. A BarometricDataRepository, two lists
 * named items and mappedItems, and a long timestamp are kept here between suspension points.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.barometer.data.BarometricDataRepository;

import java.util.List;

public final class RangeContinuation extends ContinuationImpl {
    public BarometricDataRepository dataRepository;
    public List items;
    public List mappedItems;
    public long timestamp;
    public final BarometerRepository repository;
    public Object result;
    public int label;

    public RangeContinuation(BarometerRepository repository,  ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend( Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes only this object, so every value the method needs on resume has to sit
        // in these fields.
        return repository.getBarometricData(this);
    }
}
