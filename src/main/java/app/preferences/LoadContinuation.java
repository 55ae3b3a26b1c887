/*
 * Resume state for BarometerRepository.synchronize, holding the force flag, a
 * BarometricDataRepository, the items list, firstArg and a step counter beside the label.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.barometer.data.BarometricDataRepository;

import java.util.List;

public final class LoadContinuation extends ContinuationImpl {
    public boolean force;
    public BarometricDataRepository dataRepository;
    public final BarometerRepository repository;
    public List items;
    public Object firstArg;
    public Object result;
    public int step;
    public int label;

    public LoadContinuation(BarometerRepository repository,  ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend( Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-entry always passes false with this continuation; the sign bit set above marks it as
        // a resume.
        return repository.synchronize(false, this);
    }
}
