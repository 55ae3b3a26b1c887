package app.barometer.autosave;

import continuation.Continuation2;

import com.quanoria.android.barometer.datanotifications.AutosaveWorkServiceDataSync;

/**
 * Resume frame for handleFloat. value keeps its float across a suspension.
 */
public final class DataSyncFloatContinuation extends Continuation2 {
    public final AutosaveWorkServiceDataSync receiver;
    public Object result;
    public int label;
    public float value;

    public DataSyncFloatContinuation(final AutosaveWorkServiceDataSync receiver, final Continuation2 completion) {
        this.receiver = receiver;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The OR sets just the sign bit and keeps the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.handleFloat(0.0F, this);
    }
}
