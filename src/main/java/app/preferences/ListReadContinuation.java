/*
 * Resume state for BarometerRepository.saveItems. list, firstArg and secondArg keep values across
 * the suspension, and invokeSuspend re-enters saveItems with null and itself after setting the
 * sign bit of label.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ListReadContinuation extends ContinuationImpl {
    public final BarometerRepository repository;
    public List list;
    public Object firstArg;
    public Object result;
    public int label;
    public Object secondArg;

    public ListReadContinuation(BarometerRepository repository,  ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repository.saveItems(null, this);
    }
}
