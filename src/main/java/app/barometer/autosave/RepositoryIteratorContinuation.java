/*
 * Saves the state of a suspended NotificationsRepository.iterateEntries call, keeping a boolean
 * flag and an Iterator across suspension, and re-enters iterateEntries with itself.
 */
package app.barometer.autosave;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class RepositoryIteratorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final NotificationsRepository receiver;
    public boolean flag;
    public Object result;
    public Iterator iterator;
    public int label;

    public RepositoryIteratorContinuation(final NotificationsRepository receiver, final Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption; the step to continue from stays in the low
        // bits.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.iterateEntries(false, this);
    }
}
