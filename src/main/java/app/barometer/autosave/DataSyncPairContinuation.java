/*
 * Saves the state of a suspended AutosaveWorkServiceDataSync.handlePair call, keeping its two
 * floats in startX and startY, and re-enters handlePair with itself when resumed.
 */
package app.barometer.autosave;

import kotlin.coroutines.Continuation;

import com.quanoria.android.barometer.datanotifications.AutosaveWorkServiceDataSync;

public final class DataSyncPairContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AutosaveWorkServiceDataSync receiver;
    public Object result;
    public int label;
    public float startX;
    public float startY;

    public DataSyncPairContinuation(final AutosaveWorkServiceDataSync receiver, final Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit to mark a resumption, leaving the step number in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.handlePair(0.0F, 0.0F, this);
    }
}
