/*
 * Saves the state of a suspended AutosaveWorkService.handleLevelNotification call, keeping one
 * float in value, and re-enters that function with itself when resumed.
 */
package app.barometer.autosave;

import kotlin.coroutines.Continuation;

import com.quanoria.android.barometer.datanotifications.AutosaveWorkService;

public final class ServiceFloatContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AutosaveWorkService receiver;
    public Object result;
    public int label;
    public float value;

    public ServiceFloatContinuation(final AutosaveWorkService receiver, final Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Stored first so the re-entered function can read what the awaited call resumed with.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.receiver.handleLevelNotification(0.0F, this);
    }
}
