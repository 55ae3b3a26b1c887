/*
 * Keeps the state of a suspended AutosaveWorkServiceDataSync.handleNotification call. The channel
 * id, two Object arrays, NotificationHelper, DisplayMode, two floats, an int step, the service and
 * a PendingIntent stay in fields while it waits, and invokeSuspend re-enters the function with
 * this object.
 */
package app.barometer.autosave;

import android.app.PendingIntent;

import kotlin.coroutines.Continuation;

import app.altimeter.ui.DisplayMode;

import notification.NotificationHelper;

import com.quanoria.android.barometer.datanotifications.AutosaveWorkServiceDataSync;

public final class DataSyncNotificationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AutosaveWorkServiceDataSync receiver;
    public Object result;
    public String channelId;
    public Object[] args;
    public NotificationHelper builder;
    public DisplayMode config;
    public Object[] extras;
    public float startX;
    public float startY;
    public AutosaveWorkServiceDataSync service;
    public int step;
    public PendingIntent pendingIntent;
    public int label;

    public DataSyncNotificationContinuation(final AutosaveWorkServiceDataSync receiver, final Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Stored before re-entry so the function can pick up the value the awaited call produced.
        this.result = result;
        // The sign bit flags a resumption while label's low bits keep the step to resume at.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.handleNotification(0.0F, 0.0F, this);
    }
}
