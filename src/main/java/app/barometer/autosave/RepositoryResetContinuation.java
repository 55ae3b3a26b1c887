/*
 * Holds the state of a suspended NotificationsRepository.resetNotifications call, keeping a
 * repository reference in repo, and re-enters resetNotifications with this object.
 */
package app.barometer.autosave;

import kotlin.coroutines.Continuation;

public final class RepositoryResetContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final NotificationsRepository receiver;
    public Object result;
    public int label;
    public NotificationsRepository repo;

    public RepositoryResetContinuation(final NotificationsRepository receiver, final Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit flags the call as a resumption; the low bits still hold the step.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.resetNotifications(this);
    }
}
