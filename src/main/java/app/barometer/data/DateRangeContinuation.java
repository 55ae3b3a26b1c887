/*
 * Resumption frame for BarometricDataRepository.getBetweenDates. Besides the resume result and
 * state word, it has fields for a SensorDaoHolder and the start and end dates, and resuming calls
 * getBetweenDates again with this frame.
 */
package app.barometer.data;

import java.util.Date;

public final class DateRangeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final BarometricDataRepository repository;
    public SensorDaoHolder holder;
    public Object result;
    public Date start;
    public Date end;
    public int state;

    public DateRangeContinuation(BarometricDataRepository barometricDataRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = barometricDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on state marks this call as a resumption rather than a first entry.
        this.state |= Integer.MIN_VALUE;
        return this.repository.getBetweenDates(null, null, this);
    }
}
