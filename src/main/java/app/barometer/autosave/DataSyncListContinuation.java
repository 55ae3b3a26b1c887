/*
 * Saves the state of a suspended dispatchList call, keeping a List across suspension. It resumes
 * through the static form, which takes the AutosaveWorkServiceDataSync instance as its first
 * argument.
 */
package app.barometer.autosave;

import java.util.List;

import kotlin.coroutines.Continuation;

import com.quanoria.android.barometer.datanotifications.AutosaveWorkServiceDataSync;

public final class DataSyncListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AutosaveWorkServiceDataSync receiver;
    public Object result;
    public int label;
    public List items;

    public DataSyncListContinuation(final AutosaveWorkServiceDataSync receiver, final Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption; the lower bits still hold the step to
        // continue from.
        this.label |= Integer.MIN_VALUE;
        return AutosaveWorkServiceDataSync.dispatchList(this.receiver, null, this);
    }
}
