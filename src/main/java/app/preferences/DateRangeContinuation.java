/*
 * Resume state for BarometerRepository.getItemsInRange; startDate and endDate are kept here while
 * the call is suspended.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Date;

public final class DateRangeContinuation extends ContinuationImpl {
    public Date startDate;
    public Date endDate;
    public final BarometerRepository repository;
    public Object result;
    public int label;

    public DateRangeContinuation(BarometerRepository repository,  ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend( Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The call is repeated with null dates and this object; the sign bit set just before marks
        // it as a resume.
        return repository.getItemsInRange(null, null, this);
    }
}
