/*
 * Resumption frame for BarometricDataRepository.getListSince. It stores the resume value, flags
 * its state and calls getListSince again with itself.
 */
package app.barometer.data;

public final class SingleStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final BarometricDataRepository repository;
    public Object result;
    public int state;

    public SingleStepContinuation(BarometricDataRepository barometricDataRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = barometricDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit distinguishes a resumed call from a new one.
        this.state |= Integer.MIN_VALUE;
        return this.repository.getListSince(null, this);
    }
}
