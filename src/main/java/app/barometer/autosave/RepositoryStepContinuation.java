/*
 * Holds the state of a suspended NotificationsRepository.processStep call, keeping a repository
 * reference in repo, and re-enters processStep with itself when resumed.
 */
package app.barometer.autosave;

import kotlin.coroutines.Continuation;

public final class RepositoryStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final NotificationsRepository receiver;
    public Object result;
    public int label;
    public NotificationsRepository repo;

    public RepositoryStepContinuation(final NotificationsRepository receiver, final Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption without disturbing the resume step in the lower
        // bits.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.processStep(this);
    }
}
