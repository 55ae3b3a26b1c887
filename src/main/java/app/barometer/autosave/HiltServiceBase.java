/*
 * Abstract Android Service base that lazily creates a ServiceComponentManager and injects
 * dependencies into its concrete subclass in onCreate. The constructor's variant picks that
 * subclass: the instance is cast to AutosaveWorkService for 0 and to AutosaveWorkServiceDataSync
 * for any other value. Both branches fill matching fields from the same application-wide
 * ApplicationComponent providers. Injection runs at most once per instance and always before
 * super.onCreate.
 */
package app.barometer.autosave;

import android.app.Service;

import app.barometer.flow.SettingsRepository;

import app.di.ApplicationComponent;

import app.di.ServiceComponentImpl;

import app.flow3.LocationProvider;


import app.preferences.BarometerRepository;

import app.widget.WidgetDataUpdater;

import ads.client.ContextProvider;

import app.connectivity.ConnectivityChecker;

import com.quanoria.android.barometer.datanotifications.AutosaveWorkService;
import com.quanoria.android.barometer.datanotifications.AutosaveWorkServiceDataSync;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltServiceBase extends Service implements GeneratedComponentManagerHolder
{
    // 0 injects an AutosaveWorkService, any other value an AutosaveWorkServiceDataSync
    public final int variant;
    /**
     * Guards onCreate so the fields are assigned only once per instance. Unlike the receiver's
     * flag, it is neither volatile nor locked, because Android calls Service.onCreate on the main
     * thread.
     */
    public boolean injected;
    public final Object lock;
    /**
     * Volatile so that a thread seeing it non-null in the unlocked first check also sees a fully
     * built manager.
     */
    public volatile ServiceComponentManager serviceComponentManager;

    public HiltServiceBase(final int variant) {
        super();
        this.variant = variant;
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return this.lock().generatedComponent();
    }

    /**
     * Creation is double-checked. The first null test skips the lock once the manager exists, and
     * the second, inside the lock, stops two racing threads from each building one, so every call
     * returns the same manager.
     */
    public final ServiceComponentManager lock() {
        if (this.serviceComponentManager == null) {
            synchronized (this.lock) {
                if (this.serviceComponentManager == null) {
                    this.serviceComponentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.serviceComponentManager;
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        return this.lock();
    }

    @Override
    public void onCreate() {
        // Any non-zero variant takes the default branch, so variants 1 and 7, for example, behave
        // the same.
        switch (this.variant) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    final AutosaveServiceEntryPoint entryPoint = (AutosaveServiceEntryPoint) this.generatedComponent();
                    // The explicit cast throws ClassCastException if variant is 0 but the instance
                    // is not an AutosaveWorkService.
                    final AutosaveWorkService service = (AutosaveWorkService) UnsafeCasts.unsafeCast(this);
                    // The service component is expected to be a ServiceComponentImpl, and its
                    // singletonImpl supplies the application-wide providers that every field below
                    // is read from.
                    final ApplicationComponent component = ((ServiceComponentImpl) entryPoint).singletonImpl;
                    service.preferences = (SettingsRepository) component.preferencesDataSource.get();
                    service.sensorHub = (LocationProvider) component.mainRepositoryImpl.get();
                    service.display = component.createUnitFormatter();
                    final BarometerRepository barometerRepository = (BarometerRepository) component.sessionManager.get();
                    service.settings = (WidgetDataUpdater) component.alertViewModel.get();
                    service.pressureSource = barometerRepository;
                    // The ContextProvider wraps the application context from the context module,
                    // not this service instance.
                    service.notificationsIntent = new ContextProvider(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), 1);
                    service.appActivityData = (ConnectivityChecker) component.connectivityChecker.get();
                }
                super.onCreate();
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    final DataSyncEntryPoint entryPoint = (DataSyncEntryPoint) this.generatedComponent();
                    // This cast throws ClassCastException if a non-zero variant is used on an
                    // instance that is not an AutosaveWorkServiceDataSync.
                    final AutosaveWorkServiceDataSync sync = (AutosaveWorkServiceDataSync) UnsafeCasts.unsafeCast(this);
                    final ApplicationComponent component = ((ServiceComponentImpl) entryPoint).singletonImpl;
                    sync.preferences = (SettingsRepository) component.preferencesDataSource.get();
                    sync.locationProvider = (LocationProvider) component.mainRepositoryImpl.get();
                    sync.display = component.createUnitFormatter();
                    final BarometerRepository barometerRepository = (BarometerRepository) component.sessionManager.get();
                    sync.widgetDataUpdater = (WidgetDataUpdater) component.alertViewModel.get();
                    sync.barometerRepository = barometerRepository;
                    sync.notificationsIntent = new ContextProvider(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), 1);
                    sync.appActivityData = (ConnectivityChecker) component.connectivityChecker.get();
                }
                super.onCreate();
                return;
        }
    }
}
