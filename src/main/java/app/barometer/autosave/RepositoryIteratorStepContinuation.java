package app.barometer.autosave;

import java.util.Iterator;

import continuation.Continuation2;

/**
 * Resume frame for stepIterator. iterator keeps the iteration across a suspension.
 */
public final class RepositoryIteratorStepContinuation extends Continuation2 {
    public final NotificationsRepository receiver;
    public Object result;
    public Iterator iterator;
    public int label;

    public RepositoryIteratorStepContinuation(final NotificationsRepository receiver, final Continuation2 completion) {
        this.receiver = receiver;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.stepIterator(this);
    }
}
