/*
 * Saves the state of a suspended AutosaveWorkService.handleHigherLowerNotification call, keeping
 * its two floats in startX and startY, and re-enters that function with itself.
 */
package app.barometer.autosave;

import kotlin.coroutines.Continuation;

import com.quanoria.android.barometer.datanotifications.AutosaveWorkService;

public final class ServicePairContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AutosaveWorkService receiver;
    public Object result;
    public int label;
    public float startX;
    public float startY;

    public ServicePairContinuation(final AutosaveWorkService receiver, final Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit to mark a resumption, leaving the step number in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.handleHigherLowerNotification(0.0F, 0.0F, this);
    }
}
