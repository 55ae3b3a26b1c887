/*
 * Holds only the resumed value and label for a suspended AutosaveWorkServiceDataSync.handlePlain
 * call, and re-enters that function with this object.
 */
package app.barometer.autosave;

import kotlin.coroutines.Continuation;

import com.quanoria.android.barometer.datanotifications.AutosaveWorkServiceDataSync;

public final class DataSyncPlainContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AutosaveWorkServiceDataSync receiver;
    public Object result;
    public int label;

    public DataSyncPlainContinuation(final AutosaveWorkServiceDataSync receiver, final Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit flags a resumption without changing the resume step in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.handlePlain(null, this);
    }
}
