package app.barometer.autosave;

import java.util.List;

import continuation.Continuation2;

import com.quanoria.android.barometer.datanotifications.AutosaveWorkService;

/**
 * Resume frame for the static dispatchNotifications, which gets the receiver passed explicitly.
 * items keeps the list.
 */
public final class ServiceListContinuation extends Continuation2 {
    public final AutosaveWorkService receiver;
    public Object result;
    public List items;
    public int label;

    public ServiceListContinuation(final AutosaveWorkService receiver, final Continuation2 completion) {
        this.receiver = receiver;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets only the sign bit; the low bits stay.
        this.label |= Integer.MIN_VALUE;
        return AutosaveWorkService.dispatchNotifications(this.receiver, null, this);
    }
}
