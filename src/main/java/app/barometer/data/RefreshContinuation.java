/*
 * Resumption frame for BarometricDataRepository.getAllData, holding the repository, the resume
 * result and a state word. On resumption it calls getAllData again with itself as the only
 * argument.
 */
package app.barometer.data;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final BarometricDataRepository repository;
    public Object result;
    public int state;

    public RefreshContinuation(BarometricDataRepository barometricDataRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = barometricDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed so getAllData can tell it apart from a first
        // call.
        this.state |= Integer.MIN_VALUE;
        return this.repository.getAllData(this);
    }
}
