/*
 * Keeps the state of a suspended AutosaveWorkService.showPressureChangeNotification call. The
 * channel id, Object arrays, NotificationHelper, DisplayMode, a float, a service reference and a
 * PendingIntent stay in fields while it waits, and invokeSuspend re-enters the function with this
 * object.
 */
package app.barometer.autosave;

import android.app.PendingIntent;

import kotlin.coroutines.Continuation;

import app.altimeter.ui.DisplayMode;

import notification.NotificationHelper;

import com.quanoria.android.barometer.datanotifications.AutosaveWorkService;

public final class ServicePendingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AutosaveWorkService receiver;
    public Object result;
    public String channelId;
    public Object[] args;
    public NotificationHelper builder;
    public DisplayMode config;
    public Object[] extras;
    public float startX;
    public AutosaveWorkService serviceCopy;
    public PendingIntent pendingIntent;
    public int label;

    public ServicePendingContinuation(final AutosaveWorkService receiver, final Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption; the lower bits still name the step to
        // continue from.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.showPressureChangeNotification(0.0F, false, this);
    }
}
