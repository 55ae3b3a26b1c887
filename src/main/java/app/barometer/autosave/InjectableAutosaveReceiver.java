/*
 * BroadcastReceiver base that fills the fields of its AutosaveBroadcastReceiver subclass on the
 * first onReceive, using the ApplicationComponent reached through the delivery's context. A
 * volatile flag plus a lock make concurrent first deliveries inject only once.
 */
package app.barometer.autosave;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.barometer.flow.SettingsRepository;

import app.di.ApplicationComponent;

import ads.client.ContextProvider;

import app.connectivity.ConnectivityChecker;

import com.quanoria.android.barometer.datanotifications.AutosaveBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableAutosaveReceiver extends BroadcastReceiver
{
    public volatile boolean injected;
    public final Object lock;

    public InjectableAutosaveReceiver() {
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Double-checked: the unlocked test keeps later deliveries lock-free, and the locked test
        // stops a second thread from injecting again.
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    final AutosaveReceiverEntryPoint entryPoint = (AutosaveReceiverEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context);
                    final AutosaveBroadcastReceiver receiver = (AutosaveBroadcastReceiver) UnsafeCasts.unsafeCast(this);
                    // The entry point is cast straight to ApplicationComponent, so the singleton
                    // component must implement both types.
                    final ApplicationComponent component = (ApplicationComponent) entryPoint;
                    receiver.notificationsRepository = (NotificationsRepository) component.mainViewModel.get();
                    receiver.settingsRepository = (SettingsRepository) component.preferencesDataSource.get();
                    receiver.contextProvider = new ContextProvider(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), 1);
                    receiver.appActivityData = (ConnectivityChecker) component.connectivityChecker.get();
                    // Set only after every field is assigned, so if a provider throws, the next
                    // onReceive retries the whole injection instead of leaving fields unset.
                    this.injected = true;
                }
            }
        }
    }
}
