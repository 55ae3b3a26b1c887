/*
 * Saves the state of a suspended dispatchNotifications call, keeping a List across suspension. It
 * resumes through the static form, which takes the AutosaveWorkService instance as its first
 * argument.
 */
package app.barometer.autosave;

import java.util.List;

import kotlin.coroutines.Continuation;

import com.quanoria.android.barometer.datanotifications.AutosaveWorkService;

public final class ServiceListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AutosaveWorkService receiver;
    public Object result;
    public List items;
    public int label;

    public ServiceListContinuation(final AutosaveWorkService receiver, final Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption; the lower bits still hold the step to
        // continue from.
        this.label |= Integer.MIN_VALUE;
        return AutosaveWorkService.dispatchNotifications(this.receiver, null, this);
    }
}
