/*
 * Builds one of twenty-one view models on demand, chosen by the integer id fixed when the factory
 * is made. Each get() call reads that id's dependencies from the application component and passes
 * them to a newly made view model. Most dependencies come through the get() of the component's
 * provider fields. The unit formatter and alert manager come through its create methods, and the
 * application context through Hilt's context module. The view model component adds only the
 * SavedStateHandle, for ids 5, 8 and 14, and an id outside 0 to 20 fails only when get() runs.
 */
package app.di;

import altitude.AltitudeProvider;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.connectivity.ConnectivityChecker;
import app.altimeter.ui.Alerter;
import app.altimeter.ui.ConnectivityMonitor;
import app.altimeter.ui.UnitFormatter;
import app.auth.login.AccountRepository;
import app.barometer.autosave.NotificationsRepository;
import app.barometer.flow.SettingsRepository;
import app.flow3.LocationProvider;
import app.location.LocationRepository;
import app.alerts.AlertManager;
import app.location.geocode.AddressSource;
import app.preferences.BarometerRepository;
import app.weather3.BillingRepository;
import app.weather3.WidgetUpdater;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.settings4.TimeBasedNotificationsViewModel;
import app.settings4.MainViewModel;

/**
 * The Provider is used raw, so get() returns Object and each caller must cast the result to the
 * view model its id stands for; the compiler checks none of that pairing.
 */
public final class ViewModelFactory implements javax.inject.Provider {
    /**
     * Picks the view model; the constructor does not check it, so an id of 21 is accepted here and
     * only get() throws for it.
     */
    public final int switchId;
    /**
     * Read only for its lifecycleOwner field, which is the SavedStateHandle handed to the view
     * models that take saved state.
     */
    public final ViewModelComponentImpl viewModelImpl;
    /**
     * The source of every other dependency; each provider field's value is cast on every read, so
     * a binding of another type fails with ClassCastException inside get(), not at construction.
     */
    public final ApplicationComponent singletonImpl;

    /**
     * Stores the arguments as given; a null component is not caught here and would only fail with
     * NullPointerException at the first field read in get().
     */
    public ViewModelFactory(ApplicationComponent applicationComponent, ViewModelComponentImpl viewModelComponentImpl, int n) {
        this.singletonImpl = applicationComponent;
        this.viewModelImpl = viewModelComponentImpl;
        this.switchId = n;
    }

    // Each id creates one view model with its dependencies.
    @Override
    public final Object get() {
        ViewModelComponentImpl viewModelComponent = this.viewModelImpl;
        ApplicationComponent singletonComponent = this.singletonImpl;
        int switchId = this.switchId;
        // The order in which a case fetches its dependencies does not matter; only the constructor
        // call must list them in the view model's own parameter order, which differs between view
        // models (case 6 passes the context second).
        switch (switchId) {
            case 0: {
                // The account repository comes from the navigationViewModel provider; ids 0, 12
                // and 17 are the only ones that take it.
                AccountRepository accountRepository = (AccountRepository) singletonComponent.navigationViewModel.get();
                // The adFlags provider supplies the Alerter to every id except 1, 4, 6, 10, 16 and
                // 19.
                Alerter alerter = (Alerter) singletonComponent.adFlags.get();
                // This is the application context from Hilt's context module, not an activity;
                // every id takes it except 1, 15 and 19.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
                return new app.ui.ForgotPasswordViewModel(accountRepository, alerter, context);
            }
            case 1: {
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSource.get();
                // Id 1 takes only the settings repository, the smallest dependency set of any id.
                return new app.ui.PreferencesViewModel(settingsRepository);
            }
            case 2: {
                BarometerRepository barometerRepository = (BarometerRepository) singletonComponent.sessionManager.get();
                WidgetUpdater weatherRepository = (WidgetUpdater) singletonComponent.homeViewModel.get();
                LocationRepository locationRepository = (LocationRepository) singletonComponent.mainRepository.get();
                // The unit formatter comes from a create method rather than a provider field, in
                // every case that takes one.
                UnitFormatter consentManager = singletonComponent.createUnitFormatter();
                Alerter alerter = (Alerter) singletonComponent.adFlags.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSource.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
                // Fully qualified, as are ids 14 and 20, because three different classes named
                // WeatherViewModel are built here, from app.di, app.ui.stats and weather.ui2; a
                // single import would leave the others needing full names anyway.
                return new app.di.WeatherViewModel(barometerRepository, weatherRepository, locationRepository, consentManager, alerter, settingsRepository, context);
            }
            case 3: {
                WidgetUpdater weatherRepository = (WidgetUpdater) singletonComponent.homeViewModel.get();
                AltitudeProvider altitudeProvider = (AltitudeProvider) singletonComponent.webcamListRepository.get();
                LocationRepository locationRepository = (LocationRepository) singletonComponent.mainRepository.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSource.get();
                // Like the unit formatter, the alert manager comes from a create method rather
                // than a provider.
                AlertManager locationClient = singletonComponent.createAlertManager();
                ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) singletonComponent.adManager.get();
                ConnectivityChecker appActivityData = (ConnectivityChecker) singletonComponent.connectivityChecker.get();
                NotificationsRepository notificationsRepository = (NotificationsRepository) singletonComponent.mainViewModel.get();
                Alerter alerter = (Alerter) singletonComponent.adFlags.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
                // Ten dependencies, the most of any id; it is the only one that takes the
                // connectivity checker, which lists the app's widget receivers, and with id 18 the
                // only one that takes the altitude provider from webcamListRepository.
                return new app.callbacks.StatusViewModel(weatherRepository, altitudeProvider, locationRepository, settingsRepository, locationClient, connectivityMonitor, appActivityData, notificationsRepository, alerter, context);
            }
            case 4: {
                NotificationsRepository notificationsRepository = (NotificationsRepository) singletonComponent.mainViewModel.get();
                // The billing repository comes from the loadingState provider, which only ids 4
                // and 18 read.
                BillingRepository billingRepository = (BillingRepository) singletonComponent.loadingState.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSource.get();
                UnitFormatter consentManager = singletonComponent.createUnitFormatter();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
                return new app.settings4.SettingsViewModel(notificationsRepository, billingRepository, settingsRepository, consentManager, context);
            }
            case 5: {
                BarometerRepository barometerRepository = (BarometerRepository) singletonComponent.sessionManager.get();
                WidgetUpdater weatherRepository = (WidgetUpdater) singletonComponent.homeViewModel.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSource.get();
                Alerter alerter = (Alerter) singletonComponent.adFlags.get();
                LocationRepository locationRepository = (LocationRepository) singletonComponent.mainRepository.get();
                UnitFormatter consentManager = singletonComponent.createUnitFormatter();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
                // Unlike every other argument, the SavedStateHandle comes from the view model
                // component rather than the application component; ids 8 and 14 read it the same
                // way.
                SavedStateHandle savedStateHandle = viewModelComponent.lifecycleOwner;
                return new app.forecast.ui.TrackerViewModel(barometerRepository, weatherRepository, settingsRepository, alerter, locationRepository, consentManager, context, savedStateHandle);
            }
            case 6: {
                BarometerRepository barometerRepository = (BarometerRepository) singletonComponent.sessionManager.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSource.get();
                UnitFormatter consentManager = singletonComponent.createUnitFormatter();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
                // Here the context goes second and the unit formatter last, so these arguments
                // follow PressureViewModel's parameters, not the order they were fetched in.
                return new app.deleterange.PressureViewModel(barometerRepository, context, settingsRepository, consentManager);
            }
            case 7: {
                WidgetUpdater weatherRepository = (WidgetUpdater) singletonComponent.homeViewModel.get();
                NotificationsRepository notificationsRepository = (NotificationsRepository) singletonComponent.mainViewModel.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSource.get();
                UnitFormatter consentManager = singletonComponent.createUnitFormatter();
                Alerter alerter = (Alerter) singletonComponent.adFlags.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
                // Same dependencies as id 20 plus the notifications repository, passed second.
                return new app.settings4.HigherLowerViewModel(weatherRepository, notificationsRepository, settingsRepository, consentManager, alerter, context);
            }
            case 8: {
                BarometerRepository barometerRepository = (BarometerRepository) singletonComponent.sessionManager.get();
                Alerter alerter = (Alerter) singletonComponent.adFlags.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSource.get();
                UnitFormatter consentManager = singletonComponent.createUnitFormatter();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
                SavedStateHandle savedStateHandle = viewModelComponent.lifecycleOwner;
                // HistoryViewModel is the second of the three ids that receive the
                // SavedStateHandle, passed as the last argument.
                return new app.deleterange.HistoryViewModel(barometerRepository, alerter, settingsRepository, consentManager, context, savedStateHandle);
            }
            case 9: {
                BarometerRepository barometerRepository = (BarometerRepository) singletonComponent.sessionManager.get();
                Alerter alerter = (Alerter) singletonComponent.adFlags.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSource.get();
                // The alert manager, made by the component's create method, goes to ids 3, 9, 16,
                // 17 and 18.
                AlertManager locationClient = singletonComponent.createAlertManager();
                WidgetUpdater weatherRepository = (WidgetUpdater) singletonComponent.homeViewModel.get();
                UnitFormatter consentManager = singletonComponent.createUnitFormatter();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
                return new app.deleterange.DashboardViewModel(barometerRepository, alerter, settingsRepository, locationClient, weatherRepository, consentManager, context);
            }
            // Id 10 needs no repositories, only the unit formatter and context.
            case 10: {
                UnitFormatter consentManager = singletonComponent.createUnitFormatter();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
                return new app.ui.compose.IntroViewModel(consentManager, context);
            }
            case 11: {
                // The notifications repository comes from the mainViewModel provider, which feeds
                // ids 3, 4, 7, 11 and 19.
                NotificationsRepository notificationsRepository = (NotificationsRepository) singletonComponent.mainViewModel.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSource.get();
                UnitFormatter consentManager = singletonComponent.createUnitFormatter();
                Alerter alerter = (Alerter) singletonComponent.adFlags.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
                return new app.settings4.NotificationsViewModel(notificationsRepository, settingsRepository, consentManager, alerter, context);
            }
            case 12: {
                AccountRepository accountRepository = (AccountRepository) singletonComponent.navigationViewModel.get();
                Alerter alerter = (Alerter) singletonComponent.adFlags.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
                // Takes the same three dependencies as id 0, in the same order.
                return new app.ui.AccountViewModel2(accountRepository, alerter, context);
            }
            case 13: {
                // The location provider comes from mainRepositoryImpl, a separate provider from
                // the mainRepository one that supplies the location repository; only ids 13 and 14
                // read it.
                LocationProvider locationProvider = (LocationProvider) singletonComponent.mainRepositoryImpl.get();
                BarometerRepository barometerRepository = (BarometerRepository) singletonComponent.sessionManager.get();
                Alerter alerter = (Alerter) singletonComponent.adFlags.get();
                UnitFormatter consentManager = singletonComponent.createUnitFormatter();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSource.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
                return new app.map.MeasurementViewModel(locationProvider, barometerRepository, alerter, consentManager, settingsRepository, context);
            }
            case 14: {
                LocationProvider locationProvider = (LocationProvider) singletonComponent.mainRepositoryImpl.get();
                // Only id 14 reads the webcamMapper provider, cast to the weather repository type.
                app.weather.WeatherRepository webcamMapper = (app.weather.WeatherRepository) singletonComponent.webcamMapper.get();
                BarometerRepository barometerRepository = (BarometerRepository) singletonComponent.sessionManager.get();
                Alerter alerter = (Alerter) singletonComponent.adFlags.get();
                UnitFormatter consentManager = singletonComponent.createUnitFormatter();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSource.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
                SavedStateHandle savedStateHandle = viewModelComponent.lifecycleOwner;
                return new app.ui.stats.WeatherViewModel(locationProvider, webcamMapper, barometerRepository, alerter, consentManager, settingsRepository, context, savedStateHandle);
            }
            case 15: {
                // Only id 15 takes the address source; it is also one of the three ids built
                // without a context.
                AddressSource addressSource = (AddressSource) singletonComponent.locationDataSource.get();
                LocationRepository locationRepository = (LocationRepository) singletonComponent.mainRepository.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSource.get();
                Alerter alerter = (Alerter) singletonComponent.adFlags.get();
                return new app.map.MapViewModel(addressSource, locationRepository, settingsRepository, alerter);
            }
            case 16: {
                AlertManager locationClient = singletonComponent.createAlertManager();
                // AppDependency is made with new rather than taken from the component, so each
                // get() for ids 16 and 18 makes its own copy, holding version name "1.0" and code
                // 1.
                AppDependency appDependency = new AppDependency();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
                // Takes the alert manager, the version holder and the context, in that order.
                return new o7.g(locationClient, appDependency, context);
            }
            case 17: {
                AccountRepository accountRepository = (AccountRepository) singletonComponent.navigationViewModel.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSource.get();
                AlertManager locationClient = singletonComponent.createAlertManager();
                Alerter alerter = (Alerter) singletonComponent.adFlags.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
                // Adds the settings repository and the alert manager to the three dependencies id
                // 0 takes.
                return new app.ui.AccountViewModel(accountRepository, settingsRepository, locationClient, alerter, context);
            }
            case 18: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
                AlertManager locationClient = singletonComponent.createAlertManager();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSource.get();
                BillingRepository billingRepository = (BillingRepository) singletonComponent.loadingState.get();
                WidgetUpdater weatherRepository = (WidgetUpdater) singletonComponent.homeViewModel.get();
                AltitudeProvider altitudeProvider = (AltitudeProvider) singletonComponent.webcamListRepository.get();
                AppDependency appDependency = new AppDependency();
                Alerter alerter = (Alerter) singletonComponent.adFlags.get();
                UnitFormatter consentManager = singletonComponent.createUnitFormatter();
                // Nine dependencies, fetched with the context first but passed in MainViewModel's
                // own parameter order.
                return new MainViewModel(context, locationClient, settingsRepository, billingRepository, weatherRepository, altitudeProvider, appDependency, alerter, consentManager);
            }
            // Id 19 needs only the notifications repository and the unit formatter.
            case 19: {
                NotificationsRepository notificationsRepository = (NotificationsRepository) singletonComponent.mainViewModel.get();
                UnitFormatter consentManager = singletonComponent.createUnitFormatter();
                // Built without a context, like ids 1 and 15.
                return new TimeBasedNotificationsViewModel(notificationsRepository, consentManager);
            }
            case 20: {
                WidgetUpdater weatherRepository = (WidgetUpdater) singletonComponent.homeViewModel.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSource.get();
                UnitFormatter consentManager = singletonComponent.createUnitFormatter();
                Alerter alerter = (Alerter) singletonComponent.adFlags.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
                // Gets the same dependencies as id 7 except the notifications repository.
                return new weather.ui2.WeatherViewModel(weatherRepository, settingsRepository, consentManager, alerter, context);
            }
            default: {
                // AssertionError(int) turns the id into its message, so a factory made with id 21
                // throws an AssertionError reading "21" on its first get(); a new view model needs
                // both a new case here and a new id.
                throw new AssertionError(switchId);
            }
        }
    }
}
