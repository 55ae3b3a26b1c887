/*
 * Holds the state of a suspended NotificationsRepository.saveConfigStep call, keeping a
 * Notification2 across suspension, and re-enters saveConfigStep with this object when resumed.
 */
package app.barometer.autosave;

import kotlin.coroutines.Continuation;

import app.model.Notification2;

public final class RepositoryConfigStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final NotificationsRepository receiver;
    public Notification2 notification;
    public Object result;
    public int label;

    public RepositoryConfigStepContinuation(final NotificationsRepository receiver, final Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption and leaves the step bits below it unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.saveConfigStep(null, this);
    }
}
