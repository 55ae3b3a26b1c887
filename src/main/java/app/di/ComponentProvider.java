package app.di;

import D6.B0;

import Y6.W0;

import altitude.AltitudeProvider;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.activity.AppActivityData;
import app.altimeter.ui.Alerter;
import app.altimeter.ui.ConnectivityMonitor;
import app.altimeter.ui.ConsentManager;
import app.auth.login.AccountRepository;
import app.barometer.autosave.NotificationsRepository;
import app.barometer.flow.SettingsRepository;
import app.flow3.LocationProvider;
import app.location.LocationRepository;
import app.location.client.LocationClient;
import app.location.geocode.AddressSource;
import app.preferences.BarometerRepository;
import app.weather3.BillingRepository;
import app.weather.WeatherRepository;
import app.webcam.WebcamMapper;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.settings4.R0;
import app.settings4.z0;

/**
 * Provider for one view model, chosen by switchId. Ids 0 to 20 line up with the 21 keys in
 * ActivityComponentImpl.getViewModelKeys. Adding a view model needs a new case, a new key and a
 * larger expected size there.
 */
public final class ComponentProvider implements javax.inject.Provider {
    public final int switchId;
    public final ViewModelComponentImpl viewModelImpl;
    public final ApplicationComponent singletonImpl;

    /**
     * The view model component supplies only the saved state handle. Every other dependency comes
     * from the application component.
     */
    public ComponentProvider(ApplicationComponent applicationComponent, ViewModelComponentImpl viewModelComponentImpl, int n) {
        this.singletonImpl = applicationComponent;
        this.viewModelImpl = viewModelComponentImpl;
        this.switchId = n;
    }

    // Each id creates one view model with its dependencies.
    @Override
    public final Object get() {
        // Nothing is cached here. Every get() builds a new view model and calls each dependency
        // provider again.
        ViewModelComponentImpl viewModelComponent = this.viewModelImpl;
        ApplicationComponent singletonComponent = this.singletonImpl;
        int switchId = this.switchId;
        switch (switchId) {
            // Id 0. Go by the cast, not the field name, for each provider's type:
            // navigationViewModelProvider yields the account repository and adFlagsProvider the
            // alerter.
            case 0: {
                AccountRepository accountRepository = (AccountRepository) singletonComponent.navigationViewModelProvider.get();
                Alerter alerter = (Alerter) singletonComponent.adFlagsProvider.get();
                // Comes from the application context module, so view models receive the
                // application context rather than an activity.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                return new D6.t(accountRepository, alerter, context);
            }
            // Id 1 needs only settings. preferencesDataSourceProvider is the settings repository
            // source for most cases below.
            case 1: {
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSourceProvider.get();
                return new D6.H(settingsRepository);
            }
            // Id 2. sessionManagerProvider yields the barometer repository, homeViewModelProvider
            // the weather repository and mainRepositoryProvider the location repository.
            case 2: {
                BarometerRepository barometerRepository = (BarometerRepository) singletonComponent.sessionManagerProvider.get();
                WeatherRepository weatherRepository = (WeatherRepository) singletonComponent.homeViewModelProvider.get();
                LocationRepository locationRepository = (LocationRepository) singletonComponent.mainRepositoryProvider.get();
                // The consent manager comes from a create method rather than a provider field, in
                // every case that takes one.
                ConsentManager consentManager = singletonComponent.createConsentManager();
                Alerter alerter = (Alerter) singletonComponent.adFlagsProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSourceProvider.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                return new z(barometerRepository, weatherRepository, locationRepository, consentManager, alerter, settingsRepository, context);
            }
            // Id 3 has the widest set of dependencies. webcamListRepositoryProvider yields the
            // altitude provider and connectivityCheckerProvider the activity data.
            case 3: {
                WeatherRepository weatherRepository = (WeatherRepository) singletonComponent.homeViewModelProvider.get();
                AltitudeProvider altitudeProvider = (AltitudeProvider) singletonComponent.webcamListRepositoryProvider.get();
                LocationRepository locationRepository = (LocationRepository) singletonComponent.mainRepositoryProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSourceProvider.get();
                // Like the consent manager, the location client comes from a create method rather
                // than a provider.
                LocationClient locationClient = singletonComponent.createLocationClient();
                // adManagerProvider yields the connectivity monitor, and mainViewModelProvider
                // below yields the notifications repository.
                ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) singletonComponent.adManagerProvider.get();
                AppActivityData appActivityData = (AppActivityData) singletonComponent.connectivityCheckerProvider.get();
                NotificationsRepository notificationsRepository = (NotificationsRepository) singletonComponent.mainViewModelProvider.get();
                Alerter alerter = (Alerter) singletonComponent.adFlagsProvider.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                return new K6.s(weatherRepository, altitudeProvider, locationRepository, settingsRepository, locationClient, connectivityMonitor, appActivityData, notificationsRepository, alerter, context);
            }
            // Id 4. loadingStateProvider yields the billing repository.
            case 4: {
                NotificationsRepository notificationsRepository = (NotificationsRepository) singletonComponent.mainViewModelProvider.get();
                BillingRepository billingRepository = (BillingRepository) singletonComponent.loadingStateProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSourceProvider.get();
                ConsentManager consentManager = singletonComponent.createConsentManager();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                return new u7.j(notificationsRepository, billingRepository, settingsRepository, consentManager, context);
            }
            // Id 5 is one of three view models, with ids 8 and 14, that receive a saved state
            // handle.
            case 5: {
                BarometerRepository barometerRepository = (BarometerRepository) singletonComponent.sessionManagerProvider.get();
                WeatherRepository weatherRepository = (WeatherRepository) singletonComponent.homeViewModelProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSourceProvider.get();
                Alerter alerter = (Alerter) singletonComponent.adFlagsProvider.get();
                LocationRepository locationRepository = (LocationRepository) singletonComponent.mainRepositoryProvider.get();
                ConsentManager consentManager = singletonComponent.createConsentManager();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                // Taken from this view model's own component, so each instance gets its own handle
                // instead of a shared one.
                SavedStateHandle savedStateHandle = viewModelComponent.lifecycleOwner;
                return new M6.t(barometerRepository, weatherRepository, settingsRepository, alerter, locationRepository, consentManager, context, savedStateHandle);
            }
            // Id 6. The constructor order differs from the fetch order: context is the second
            // argument, before settings.
            case 6: {
                BarometerRepository barometerRepository = (BarometerRepository) singletonComponent.sessionManagerProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSourceProvider.get();
                ConsentManager consentManager = singletonComponent.createConsentManager();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                return new Y6.n(barometerRepository, context, settingsRepository, consentManager);
            }
            case 7: {
                WeatherRepository weatherRepository = (WeatherRepository) singletonComponent.homeViewModelProvider.get();
                NotificationsRepository notificationsRepository = (NotificationsRepository) singletonComponent.mainViewModelProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSourceProvider.get();
                ConsentManager consentManager = singletonComponent.createConsentManager();
                Alerter alerter = (Alerter) singletonComponent.adFlagsProvider.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                return new app.settings4.J(weatherRepository, notificationsRepository, settingsRepository, consentManager, alerter, context);
            }
            case 8: {
                BarometerRepository barometerRepository = (BarometerRepository) singletonComponent.sessionManagerProvider.get();
                Alerter alerter = (Alerter) singletonComponent.adFlagsProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSourceProvider.get();
                ConsentManager consentManager = singletonComponent.createConsentManager();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                // Id 8 takes its saved state handle from the same place as id 5.
                SavedStateHandle savedStateHandle = viewModelComponent.lifecycleOwner;
                return new Y6.U(barometerRepository, alerter, settingsRepository, consentManager, context, savedStateHandle);
            }
            // Id 9 fetches settings before the weather repository. Only the constructor's
            // parameter list fixes the argument order.
            case 9: {
                BarometerRepository barometerRepository = (BarometerRepository) singletonComponent.sessionManagerProvider.get();
                Alerter alerter = (Alerter) singletonComponent.adFlagsProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSourceProvider.get();
                LocationClient locationClient = singletonComponent.createLocationClient();
                WeatherRepository weatherRepository = (WeatherRepository) singletonComponent.homeViewModelProvider.get();
                ConsentManager consentManager = singletonComponent.createConsentManager();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                return new W0(barometerRepository, alerter, settingsRepository, locationClient, weatherRepository, consentManager, context);
            }
            // Id 10 needs no repositories, only consent and context.
            case 10: {
                ConsentManager consentManager = singletonComponent.createConsentManager();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                return new c7.n(consentManager, context);
            }
            case 11: {
                NotificationsRepository notificationsRepository = (NotificationsRepository) singletonComponent.mainViewModelProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSourceProvider.get();
                ConsentManager consentManager = singletonComponent.createConsentManager();
                Alerter alerter = (Alerter) singletonComponent.adFlagsProvider.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                return new app.settings4.W(notificationsRepository, settingsRepository, consentManager, alerter, context);
            }
            // Id 12 takes the same three dependencies as id 0, in the same order.
            case 12: {
                AccountRepository accountRepository = (AccountRepository) singletonComponent.navigationViewModelProvider.get();
                Alerter alerter = (Alerter) singletonComponent.adFlagsProvider.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                return new D6.i0(accountRepository, alerter, context);
            }
            // Id 13. mainRepositoryImplProvider yields the location provider, which is separate
            // from the location repository used in other cases.
            case 13: {
                LocationProvider locationProvider = (LocationProvider) singletonComponent.mainRepositoryImplProvider.get();
                BarometerRepository barometerRepository = (BarometerRepository) singletonComponent.sessionManagerProvider.get();
                Alerter alerter = (Alerter) singletonComponent.adFlagsProvider.get();
                ConsentManager consentManager = singletonComponent.createConsentManager();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSourceProvider.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                return new e7.q(locationProvider, barometerRepository, alerter, consentManager, settingsRepository, context);
            }
            // Id 14 adds the mapper from webcamMapperProvider and is the third view model that
            // receives the saved state handle.
            case 14: {
                LocationProvider locationProvider = (LocationProvider) singletonComponent.mainRepositoryImplProvider.get();
                WebcamMapper webcamMapper = (WebcamMapper) singletonComponent.webcamMapperProvider.get();
                BarometerRepository barometerRepository = (BarometerRepository) singletonComponent.sessionManagerProvider.get();
                Alerter alerter = (Alerter) singletonComponent.adFlagsProvider.get();
                ConsentManager consentManager = singletonComponent.createConsentManager();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSourceProvider.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                SavedStateHandle savedStateHandle = viewModelComponent.lifecycleOwner;
                return new h7.g(locationProvider, webcamMapper, barometerRepository, alerter, consentManager, settingsRepository, context, savedStateHandle);
            }
            // Id 15 takes no context. locationDataSourceProvider yields the address source.
            case 15: {
                AddressSource addressSource = (AddressSource) singletonComponent.locationDataSourceProvider.get();
                LocationRepository locationRepository = (LocationRepository) singletonComponent.mainRepositoryProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSourceProvider.get();
                Alerter alerter = (Alerter) singletonComponent.adFlagsProvider.get();
                return new app.map.K(addressSource, locationRepository, settingsRepository, alerter);
            }
            // Id 16 constructs a new AppDependency for each view model instead of sharing one.
            case 16: {
                LocationClient locationClient = singletonComponent.createLocationClient();
                AppDependency appDependency = new AppDependency();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                return new o7.g(locationClient, appDependency, context);
            }
            case 17: {
                AccountRepository accountRepository = (AccountRepository) singletonComponent.navigationViewModelProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSourceProvider.get();
                LocationClient locationClient = singletonComponent.createLocationClient();
                Alerter alerter = (Alerter) singletonComponent.adFlagsProvider.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                return new B0(accountRepository, settingsRepository, locationClient, alerter, context);
            }
            // Id 18 fetches context first, matching its first constructor parameter. It also gets
            // its own new AppDependency.
            case 18: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                LocationClient locationClient = singletonComponent.createLocationClient();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSourceProvider.get();
                BillingRepository billingRepository = (BillingRepository) singletonComponent.loadingStateProvider.get();
                WeatherRepository weatherRepository = (WeatherRepository) singletonComponent.homeViewModelProvider.get();
                AltitudeProvider altitudeProvider = (AltitudeProvider) singletonComponent.webcamListRepositoryProvider.get();
                AppDependency appDependency = new AppDependency();
                Alerter alerter = (Alerter) singletonComponent.adFlagsProvider.get();
                ConsentManager consentManager = singletonComponent.createConsentManager();
                return new z0(context, locationClient, settingsRepository, billingRepository, weatherRepository, altitudeProvider, appDependency, alerter, consentManager);
            }
            // Id 19 needs only the notifications repository and the consent manager.
            case 19: {
                NotificationsRepository notificationsRepository = (NotificationsRepository) singletonComponent.mainViewModelProvider.get();
                ConsentManager consentManager = singletonComponent.createConsentManager();
                return new R0(notificationsRepository, consentManager);
            }
            case 20: {
                WeatherRepository weatherRepository = (WeatherRepository) singletonComponent.homeViewModelProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonComponent.preferencesDataSourceProvider.get();
                ConsentManager consentManager = singletonComponent.createConsentManager();
                Alerter alerter = (Alerter) singletonComponent.adFlagsProvider.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                return new z7.k(weatherRepository, settingsRepository, consentManager, alerter, context);
            }
            // An id outside 0 to 20 fails on the first get(), with the id in the error.
            default: {
                throw new AssertionError(switchId);
            }
        }
    }
}
