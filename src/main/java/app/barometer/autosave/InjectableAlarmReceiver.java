/*
 * Injects the notifications repository into a broadcast receiver the first time it receives
 * anything. It reads it from the application component reached through the context, then stores it
 * in the field of the concrete subclass that variant selects. A volatile flag and a lock
 * (double-checked locking) make the lookup run once per receiver instance, even when broadcasts
 * overlap.
 */
package app.barometer.autosave;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.ApplicationComponent;

import com.quanoria.android.barometer.datanotifications.AlarmPermissionBroadcastReceiver;
import com.quanoria.android.barometer.datanotifications.DeviceRebootBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the reboot and alarm-permission receivers, like InjectableAutosaveReceiver: injects
 * the notifications repository on the first broadcast. variant 0 is the reboot receiver.
 */
public abstract class InjectableAlarmReceiver extends BroadcastReceiver
{
    public final int variant;
    /**
     * Volatile so the unlocked check sees a true written under the lock by another thread.
     */
    public volatile boolean injected;
    public final Object lock;

    public InjectableAlarmReceiver(final int variant) {
        this.variant = variant;
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (!this.injected) {
            synchronized (this.lock) {
                // Checked again inside the lock: a thread that waited here finds the work done and
                // does not inject twice.
                if (!this.injected) {
                    final ApplicationComponent component = (ApplicationComponent) BroadcastReceiverComponentManager.generatedComponent(context);
                    final NotificationsRepository repository = (NotificationsRepository) component.mainViewModel.get();
                    // Any variant other than 0 is taken as the alarm-permission receiver. The
                    // checked cast throws ClassCastException if the variant does not match the
                    // real subclass.
                    if (this.variant == 0) {
                        ((DeviceRebootBroadcastReceiver) UnsafeCasts.unsafeCast(this)).notificationsRepository = repository;
                    } else {
                        ((AlarmPermissionBroadcastReceiver) UnsafeCasts.unsafeCast(this)).notificationsRepository = repository;
                    }
                    // Set only after the field is assigned, so a thread that reads true also sees
                    // the repository.
                    this.injected = true;
                }
            }
        }
    }
}
