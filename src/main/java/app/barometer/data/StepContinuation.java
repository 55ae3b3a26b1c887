/*
 * Resumption frame for BarometricDataRepository.fetchSinceLatestId, with a SensorDaoHolder field
 * next to the resume result and state word. Resuming calls fetchSinceLatestId again with this
 * frame.
 */
package app.barometer.data;

public final class StepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final BarometricDataRepository repository;
    public SensorDaoHolder holder;
    public Object result;
    public int state;

    public StepContinuation(BarometricDataRepository barometricDataRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = barometricDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit marks this entry as a resumption.
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchSinceLatestId(this);
    }
}
