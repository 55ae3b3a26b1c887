/*
 * Resumption frame for BarometricDataRepository.getByTime. On resumption it stores the incoming
 * value, flags its state and calls getByTime again, passing itself.
 */
package app.barometer.data;

public final class TimedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final BarometricDataRepository repository;
    public Object result;
    public int state;

    public TimedContinuation(BarometricDataRepository barometricDataRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = barometricDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption.
        this.state |= Integer.MIN_VALUE;
        return this.repository.getByTime(0L, this);
    }
}
