package app.barometer.autosave;

import java.util.Iterator;

import continuation.Continuation2;

/**
 * Resume frame for iterateEntries. iterator and flag keep the iteration and the boolean across
 * suspensions.
 */
public final class RepositoryIteratorContinuation extends Continuation2 {
    public final NotificationsRepository receiver;
    public boolean flag;
    public Object result;
    public Iterator iterator;
    public int label;

    public RepositoryIteratorContinuation(final NotificationsRepository receiver, final Continuation2 completion) {
        this.receiver = receiver;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets only the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.iterateEntries(false, this);
    }
}
