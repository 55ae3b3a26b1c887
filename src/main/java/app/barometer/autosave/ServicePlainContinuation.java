package app.barometer.autosave;

import continuation.Continuation2;

import com.quanoria.android.barometer.datanotifications.AutosaveWorkService;

/**
 * Resume frame for updateWidgets. It keeps no locals beyond result and label.
 */
public final class ServicePlainContinuation extends Continuation2 {
    public final AutosaveWorkService receiver;
    public Object result;
    public int label;

    public ServicePlainContinuation(final AutosaveWorkService receiver, final Continuation2 completion) {
        this.receiver = receiver;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only the sign bit changes; the low bits stay.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.updateWidgets(null, this);
    }
}
