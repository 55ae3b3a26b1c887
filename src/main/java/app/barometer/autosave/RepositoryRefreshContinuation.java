package app.barometer.autosave;

import continuation.Continuation2;

/**
 * Resume frame for refreshNotifications. repo keeps a repository reference across a suspension.
 */
public final class RepositoryRefreshContinuation extends Continuation2 {
    public final NotificationsRepository receiver;
    public Object result;
    public NotificationsRepository repo;
    public int label;

    public RepositoryRefreshContinuation(final NotificationsRepository receiver, final Continuation2 completion) {
        this.receiver = receiver;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.refreshNotifications(this);
    }
}
