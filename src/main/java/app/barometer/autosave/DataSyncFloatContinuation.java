/*
 * Saves the state of a suspended AutosaveWorkServiceDataSync.handleFloat call, keeping one float
 * in value, and re-enters handleFloat with this object when resumed.
 */
package app.barometer.autosave;

import kotlin.coroutines.Continuation;

import com.quanoria.android.barometer.datanotifications.AutosaveWorkServiceDataSync;

public final class DataSyncFloatContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AutosaveWorkServiceDataSync receiver;
    public Object result;
    public int label;
    public float value;

    public DataSyncFloatContinuation(final AutosaveWorkServiceDataSync receiver, final Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Stored first so the re-entered function can read what the awaited call resumed with.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.receiver.handleFloat(0.0F, this);
    }
}
