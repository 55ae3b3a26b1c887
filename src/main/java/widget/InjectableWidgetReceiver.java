/*
 * Gives the three widget receivers their repositories. The first onReceive takes the application
 * component, reads the settings and notifications repositories, and assigns both to the receiver
 * subclass chosen by variant. Later broadcasts skip this step, and every broadcast then goes on to
 * Glance.
 */
package widget;

import android.content.Context;
import android.content.Intent;

import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import app.barometer.autosave.NotificationsRepository;
import app.barometer.flow.SettingsRepository;
import app.di.ApplicationComponent;

import com.quanoria.android.barometer.widget.BarometerWidgetReceiver;
import com.quanoria.android.barometer.widget.BarometerWidgetReceiver2;
import com.quanoria.android.barometer.widget.BarometerWidgetReceiver3;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the three widget receivers, like InjectableAlarmReceiver: injects the settings and
 * notifications repositories on the first broadcast, then hands the broadcast to Glance. variant 0,
 * 1 and 2 are the first, second and third receiver.
 */
public abstract class InjectableWidgetReceiver extends GlanceAppWidgetReceiver
{
    /**
     * 0 selects the first receiver and 1 the second; any other value is handled as the third.
     */
    public final int variant;
    /**
     * Volatile, so a thread that sees true also sees the fields assigned before it was set.
     */
    public volatile boolean injected;
    public final Object lock;

    public InjectableWidgetReceiver(final int variant) {
        this.variant = variant;
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // A first check without the lock keeps later broadcasts from paying for synchronization;
        // the second check inside the lock stops two concurrent first broadcasts from both
        // injecting.
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    final ApplicationComponent component = (ApplicationComponent) BroadcastReceiverComponentManager.generatedComponent(context);
                    final SettingsRepository settings = (SettingsRepository) component.preferencesDataSource.get();
                    final NotificationsRepository repository = (NotificationsRepository) component.mainViewModel.get();
                    // The cast must match the real subclass; a variant that doesn't match its
                    // class fails at the field assignments.
                    if (this.variant == 0) {
                        final BarometerWidgetReceiver receiver = (BarometerWidgetReceiver) UnsafeCasts.unsafeCast(this);
                        receiver.preferencesDataSource = settings;
                        receiver.repository = repository;
                    } else if (this.variant == 1) {
                        final BarometerWidgetReceiver2 receiver = (BarometerWidgetReceiver2) UnsafeCasts.unsafeCast(this);
                        receiver.preferencesDataSource = settings;
                        receiver.repository = repository;
                    } else {
                        final BarometerWidgetReceiver3 receiver = (BarometerWidgetReceiver3) UnsafeCasts.unsafeCast(this);
                        receiver.preferencesDataSource = settings;
                        receiver.repository = repository;
                    }
                    // Set only after both fields are assigned, so no thread skips the injection
                    // while a field is still unset.
                    this.injected = true;
                }
            }
        }
        // Runs on every broadcast and only after injection, so the subclass's handling can use the
        // repositories.
        super.onReceive(context, intent);
    }
}
