/*
 * Keeps the state of a suspended AutosaveWorkServiceDataSync.handleBuilder call. It stores the
 * channel id, NotificationHelper, DisplayMode, a float, the service and a PendingIntent while the
 * call waits, and invokeSuspend re-enters handleBuilder with this object.
 */
package app.barometer.autosave;

import android.app.PendingIntent;

import kotlin.coroutines.Continuation;

import app.altimeter.ui.DisplayMode;

import notification.NotificationHelper;

import com.quanoria.android.barometer.datanotifications.AutosaveWorkServiceDataSync;

public final class DataSyncBuilderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AutosaveWorkServiceDataSync receiver;
    public Object result;
    public String channelId;
    public NotificationHelper builder;
    public DisplayMode config;
    public float startX;
    public AutosaveWorkServiceDataSync service;
    public PendingIntent pendingIntent;
    public int label;

    public DataSyncBuilderContinuation(final AutosaveWorkServiceDataSync receiver, final Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks the re-entry as a resumption and leaves the low bits, which
        // hold the step to resume at, unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.handleBuilder(0.0F, this);
    }
}
