package app.barometer.autosave;

import continuation.Continuation2;

/**
 * Resume frame for loadData. It keeps only result and label.
 */
public final class RepositoryDataContinuation extends Continuation2 {
    public final NotificationsRepository receiver;
    public Object result;
    public int label;

    public RepositoryDataContinuation(final NotificationsRepository receiver, final Continuation2 completion) {
        this.receiver = receiver;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.loadData(this);
    }
}
