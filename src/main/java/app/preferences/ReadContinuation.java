/*
 * Resume state for BarometerRepository.saveItem. firstArg, secondArg and thirdArg outlive the
 * suspension, and invokeSuspend calls saveItem again with null and itself once label's sign bit is
 * set.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public final BarometerRepository repository;
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;
    public Object result;
    public int label;

    public ReadContinuation(BarometerRepository repository,  ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repository.saveItem(null, this);
    }
}
