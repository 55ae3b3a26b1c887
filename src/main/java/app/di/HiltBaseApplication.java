/*
 * Hilt application base that owns an ApplicationComponentManager built around AdContext(this, 14),
 * exposes it and its generated component, and in onCreate copies dependencies from that component
 * into the App instance before Application.onCreate runs.
 */
package app.di;

import android.app.Application;

import app.connectivity.ConnectivityChecker;
import app.weather3.BillingRepository;
import components.AdContext;
import init.AppInitializer;
import app.barometer.autosave.NotificationsRepository;
import app.preferences.BarometerRepository;
import app.devicelocation.DeviceLocationProvider;

import com.quanoria.android.barometer.altimeter.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseApplication extends Application implements GeneratedComponentManagerHolder {
   public boolean injected = false;

   public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new AdContext(this, 14));

   @Override
   public final GeneratedComponentManager componentManager() {
      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager.generatedComponent();
   }

   @Override
   public void onCreate() {
      // Injects the application's fields only once.
      if (!this.injected) {
         this.injected = true;
         SingletonEntryPoint entryPoint = (SingletonEntryPoint)this.componentManager.generatedComponent();
         // The cast throws ClassCastException unless this instance is an App.
         App app = (App)UnsafeCasts.unsafeCast(this);
         ApplicationComponent component = (ApplicationComponent)entryPoint;
         app.billingRepository = (BillingRepository)component.loadingState.get();
         // The AppInitializer is not stored; any effect comes from its constructor, given the
         // application context and the BarometerRepository.
         new AppInitializer(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), (BarometerRepository)component.sessionManager.get());
         app.settingsStore = (NotificationsRepository)component.mainViewModel.get();
         // appData is the one field filled with a new object rather than from the component.
         app.appData = new IntervalContinuation();
         app.firebaseUserDataProvider = (DeviceLocationProvider)component.locationProvider.get();
         app.sessionTracker = (ConnectivityChecker)component.connectivityChecker.get();
      }

      // Runs on every call, also when injection is skipped because injected is already true.
      super.onCreate();
   }
}
