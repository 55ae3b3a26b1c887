/*
 * Holds the state of a suspended NotificationsRepository.saveConfig call, including the
 * Notification2 it works on, and re-enters saveConfig with itself when resumed.
 */
package app.barometer.autosave;

import kotlin.coroutines.Continuation;

import app.model.Notification2;

public final class RepositoryConfigContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final NotificationsRepository receiver;
    public Notification2 notification;
    public Object result;
    public int label;

    public RepositoryConfigContinuation(final NotificationsRepository receiver, final Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit flags the re-entry as a resumption without disturbing the step number in
        // the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.saveConfig(null, this);
    }
}
