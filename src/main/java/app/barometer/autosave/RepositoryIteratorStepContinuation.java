/*
 * Saves the state of a suspended NotificationsRepository.stepIterator call, keeping an Iterator
 * across suspension, and re-enters stepIterator with this object.
 */
package app.barometer.autosave;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class RepositoryIteratorStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final NotificationsRepository receiver;
    public Object result;
    public Iterator iterator;
    public int label;

    public RepositoryIteratorStepContinuation(final NotificationsRepository receiver, final Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit flags a resumption without changing the resume step held below it.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.stepIterator(this);
    }
}
