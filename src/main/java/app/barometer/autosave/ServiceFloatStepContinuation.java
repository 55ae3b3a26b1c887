/*
 * Saves the state of a suspended AutosaveWorkService.handleTimeBasedNotification call, keeping one
 * float in value, and re-enters that function with this object.
 */
package app.barometer.autosave;

import kotlin.coroutines.Continuation;

import com.quanoria.android.barometer.datanotifications.AutosaveWorkService;

public final class ServiceFloatStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AutosaveWorkService receiver;
    public Object result;
    public int label;
    public float value;

    public ServiceFloatStepContinuation(final AutosaveWorkService receiver, final Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit flags a resumption and leaves the step in the low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.handleTimeBasedNotification(0.0F, this);
    }
}
