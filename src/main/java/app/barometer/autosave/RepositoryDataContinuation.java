/*
 * Holds only the resumed value and label for a suspended NotificationsRepository.loadData call,
 * and re-enters loadData with this object.
 */
package app.barometer.autosave;

import kotlin.coroutines.Continuation;

public final class RepositoryDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final NotificationsRepository receiver;
    public Object result;
    public int label;

    public RepositoryDataContinuation(final NotificationsRepository receiver, final Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit flags a resumption while the low bits keep the step to resume at.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.loadData(this);
    }
}
