/*
 * Resumption frame for BarometricDataRepository.insertAll, with an Iterator field next to the
 * resume result and state word. On resumption it calls insertAll again, passing itself as the
 * continuation.
 */
package app.barometer.data;

import java.util.Iterator;

public final class IteratorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final BarometricDataRepository repository;
    public Iterator iterator;
    public Object result;
    public int state;

    public IteratorContinuation(BarometricDataRepository barometricDataRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = barometricDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flagging the sign bit lets insertAll tell this re-entry apart from a new call.
        this.state |= Integer.MIN_VALUE;
        return this.repository.insertAll(null, null, this);
    }
}
