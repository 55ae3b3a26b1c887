/*
 * Builds each application binding on request, choosing the recipe by the integer id the provider
 * was created with. Dependencies are not passed in: a case calls get() on other
 * ApplicationComponent fields, which may run further cases. One request can therefore build a
 * chain, such as id 1 needing ids 2, 7 and 4, which need 3, 5, 6, 8 and 9. Every call constructs
 * new objects; any reuse depends on how ApplicationComponent wraps the provider. Four cases
 * assemble HTTP clients with the same steps, differing in base URL, interceptors and service
 * interface.
 */
package app.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import account.AccountPreferences
import app.location.geocode.AddressSource
import app.altimeter.ui.ConnectivityMonitor
import app.altimeter.ui.DialogMessenger
import altitude.AltitudeProvider
import com.quanoria.android.apps.corealtitudenetwork.AltitudeApi
import app.altitude.remote.AltitudeSource
import app.auth.login.AccountRepository
import app.barometer.PressureMonitor
import app.barometer.autosave.NotificationsRepository
import app.barometer.data.BarometricDataRepository
import app.barometer.data.PressureDaoHolder
import app.barometer.data.SensorDaoHolder
import app.barometer.data.StorageBundle
import app.barometer.data.TimeBasedNotificationRepository
import app.barometer.flow.SettingsRepository
import app.camera.CameraResult
import app.connectivity.ConnectivityChecker
import app.coroutines.DispatcherProvider
import app.devicelocation.DeviceLocationProvider
import app.http.RequestInterceptor
import app.http.auth.AuthInterceptor
import app.http.network.NetworkInterceptor
import app.json.JsonAdapterFactory
import app.location.LocationProvider
import app.location.LocationRepository
import astronomy.MoonPhaseApi
import astronomy.MoonPhaseFetcher
import app.network.ConnectionManager
import app.notifications.NotificationHelper
import app.preferences.BarometerRepository
import app.prediction.StageCallback as CoroutineErrorHandler
import app.prefsfile.PreferencesFileProducer
import app.prefsstore.UserPreferencesSerializer
import app.sensorclient.SensorClient
import app.sensors.SensorLocalDataSource
import app.sensors.SensorRepository
import app.sensors.SensorSource
import app.settingsfile.SettingsFileProducer
import app.settingsstore.SettingsSerializer
import app.storage.StorageMigrations
import app.preferences2.UserPreferencesSource
import app.settings2.UnitPreferenceDefaults as UserSettingsStoreDataSource
import app.settings3.AppSettings
import app.barometer.data.PressureSensor
import app.weather.WeatherRepository
import app.weather3.BillingRepository
import app.weather3.WidgetUpdater
import app.widget.WidgetDataUpdater
import barometer.sync.BarometerSyncRepository
import barometer.sync.BarometerSyncService
import com.quanoria.android.barometer.roomstorage.datasource.StorageDatabase
import com.google.android.gms.internal.measurement.x1_2
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext
import java.util.ArrayList
import java.util.concurrent.TimeUnit

// Creates the singleton binding of [component] selected by [id].
class SwitchingProvider(
  val component: ApplicationComponent,
  val id: Int
) : ub.c_2<Any> {

  /**
   * Cases reach their dependencies only through component fields, so the component keeps control
   * over reuse. The graph must stay acyclic: a case that reached its own id through fields would
   * re-enter this method. An id with no case throws an AssertionError carrying that id.
   */
  override fun get(): Any {
    when (id) {
        // Id 0: billingReady starts from false.
        0 -> {
          val idx = BillingRepository()
          idx.billingReady = dc.m_2.c(false)
          return idx
        }
        // Id 38 needs only the application context.
        38 -> return ConnectivityMonitor(
            provideContext(component.contextModule))
        // Id 37: NetworkInterceptor(0) goes into the builder's d list and RequestInterceptor(1)
        // into its c list before the converter is set. The resulting MoonPhaseApi is paired with
        // the application context.
        37 -> {
          val retrofitBuilder = A3.b_2(3)
          retrofitBuilder.l("https://api.media.example")
          val okHttpBuilder = Jc.z_2()
          val unit = TimeUnit.SECONDS
          okHttpBuilder.a()
          okHttpBuilder.c()
          okHttpBuilder.b()
          val interceptor = RequestInterceptor(1)
          val networkInterceptor = NetworkInterceptor(0)
          okHttpBuilder.d.add(networkInterceptor)
          okHttpBuilder.c.add(interceptor)
          retrofitBuilder.d = Jc.A_2(okHttpBuilder)
          val moshi = Ga.n_2()
          retrofitBuilder.j(ad.a_2(moshi))
          val api =
              retrofitBuilder.n().b(MoonPhaseApi::class.java) as MoonPhaseApi
          return MoonPhaseFetcher(api, provideContext(component.contextModule))
        }
        // Id 36 reads id 37, so requesting it first builds the moon-phase client.
        36 -> {
          val moonPhaseFetcher = component.syncRepository.get() as MoonPhaseFetcher
          return app.prediction.WeatherRepository(
              moonPhaseFetcher, DispatcherProvider.ioDispatcher())
        }
        // Id 35 has the widest inputs: ids 15, 14, 25, 23, 36, 1, 10, 4 and 13. Two
        // WeatherRepository types meet here: webcamRepository holds app.weather's from id 23, and
        // weatherRepository holds app.prediction's from id 36.
        35 -> {
          val locationRepository = component.mainRepository.get() as LocationRepository
          val mainLocationProvider =
              component.mainRepositoryImpl.get() as app.flow3.LocationProvider
          val altitudeProvider = component.webcamListRepository.get() as AltitudeProvider
          val webcamRepository =
              component.webcamMapper.get() as WeatherRepository
          val weatherRepository =
              component.coordinatesRepository.get() as app.prediction.WeatherRepository
          val barometerRepository = component.sessionManager.get() as BarometerRepository
          val notificationsRepository = component.mainViewModel.get() as NotificationsRepository
          val settingsRepository = component.preferencesDataSource.get() as SettingsRepository
          val connectivityChecker = component.connectivityChecker.get() as ConnectivityChecker
          val context = provideContext(component.contextModule)
          return WidgetUpdater(locationRepository,
              mainLocationProvider, altitudeProvider,
              webcamRepository, weatherRepository, barometerRepository,
              notificationsRepository, settingsRepository,
              connectivityChecker, context)
        }
        // Id 34 gets a fresh AuthDataSource each build via createAuthDataSource, while its other
        // inputs come from fields.
        34 -> {
          val authDataSource = component.createAuthDataSource()
          val settingsRepository = component.preferencesDataSource.get() as SettingsRepository
          val barometerRepository = component.sessionManager.get() as BarometerRepository
          return AccountRepository(authDataSource,
              settingsRepository, barometerRepository,
              DispatcherProvider.defaultDispatcher())
        }
        // Id 33: both flows start from false. The field adFlags exposes this object, and
        // MainActivityInjector assigns it to MainActivity.alerter.
        33 -> {
          val dialogMessenger = DialogMessenger()
          dialogMessenger.primaryFlow = dc.m_2.c(false)
          dialogMessenger.secondaryFlow = dc.m_2.c(false)
          return dialogMessenger
        }
        // Id 32: the UnitFormatter is made new for this helper.
        32 -> {
          val barometerRepository = component.sessionManager.get() as BarometerRepository
          val unitFormatter = component.createUnitFormatter()
          val settingsRepository = component.preferencesDataSource.get() as SettingsRepository
          val context = provideContext(component.contextModule)
          return NotificationHelper(barometerRepository, context, settingsRepository, unitFormatter)
        }
        31 -> {
          return WidgetDataUpdater(
              component.preferencesDataSource.get() as SettingsRepository,
              component.sessionManager.get() as BarometerRepository)
        }
        // Id 30 creates a DataStore whose scope is built from the IO dispatcher. DataStore allows
        // only one active instance per file in a process, so building this case twice would clash
        // unless the component field reuses the first store.
        30 -> {
          val context = provideContext(component.contextModule)
          val dispatcher = DispatcherProvider.ioDispatcher()
          val serializer = UserPreferencesSerializer(24)
          val store = DataStoreFactory.create(
              serializer = serializer,
              migrations = emptyList(),
              scope = ac.B_2.c(A4.h_2.S(dispatcher, ac.B_2.e()).plus(CoroutineErrorHandler(ac.w_2.a, 16))),
              produceFile = PreferencesFileProducer(context, 4))
          x1_2.m(store)
          return store
        }
        // Id 29 wraps the DataStore returned by id 30.
        29 -> {
          val store = component.cacheStore.get() as DataStore<PressureSensor>
          return UserPreferencesSource(store)
        }
        28 -> {
          return AddressSource(provideContext(component.contextModule))
        }
        27 -> {
          val cameraResult = CameraResult()
          ArrayList<Any>()
          ArrayList<Any>()
          return cameraResult
        }
        // Id 26 differs from 37 and 24: only RequestInterceptor(0) is added, to the c list, and
        // nothing goes into d.
        26 -> {
          val retrofitBuilder = A3.b_2(3)
          retrofitBuilder.l("https://api.media.example")
          val interceptor = RequestInterceptor(0)
          val okHttpBuilder = Jc.z_2()
          val unit = TimeUnit.SECONDS
          okHttpBuilder.a()
          okHttpBuilder.c()
          okHttpBuilder.b()
          okHttpBuilder.c.add(interceptor)
          retrofitBuilder.d = Jc.A_2(okHttpBuilder)
          val moshi = Ga.n_2()
          retrofitBuilder.j(ad.a_2(moshi))
          val api = retrofitBuilder.n().b(AltitudeApi::class.java) as AltitudeApi
          return AltitudeSource(
              api,
              provideContext(component.contextModule))
        }
        // Id 25 needs ids 15, 26, 22, 23 and 27; id 14 in turn needs this one.
        25 -> {
          val locationRepository = component.mainRepository.get() as LocationRepository
          val altitudeSource = component.webcamApiRepository.get() as AltitudeSource
          val pressureMonitor = component.storeDataSource.get() as PressureMonitor
          val weatherRepository = component.webcamMapper.get() as WeatherRepository
          val cameraResult = component.cameraResult.get() as CameraResult
          return AltitudeProvider(
              locationRepository, altitudeSource, pressureMonitor,
              weatherRepository, cameraResult,
              provideContext(component.contextModule), DispatcherProvider.ioDispatcher())
        }
        // Id 24 uses the same base URL as ids 37 and 26, with NetworkInterceptor(2) and
        // RequestInterceptor(2). It yields the app.weather2 repository that id 23 wraps.
        24 -> {
          val retrofitBuilder = A3.b_2(3)
          retrofitBuilder.l("https://api.media.example")
          val okHttpBuilder = Jc.z_2()
          val unit = TimeUnit.SECONDS
          okHttpBuilder.a()
          okHttpBuilder.c()
          okHttpBuilder.b()
          val interceptor = RequestInterceptor(2)
          val networkInterceptor = NetworkInterceptor(2)
          okHttpBuilder.d.add(networkInterceptor)
          okHttpBuilder.c.add(interceptor)
          retrofitBuilder.d = Jc.A_2(okHttpBuilder)
          val moshi = Ga.n_2()
          retrofitBuilder.j(ad.a_2(moshi))
          val api =
              retrofitBuilder.n().b(app.weather2.WeatherApi::class.java) as app.weather2.WeatherApi
          return app.weather2.WeatherRepository(api, provideContext(component.contextModule))
        }
        // Id 23 wraps id 24's repository and adds the IO dispatcher.
        23 -> {
          return WeatherRepository(
              component.webcamRepository.get() as app.weather2.WeatherRepository,
              DispatcherProvider.ioDispatcher())
        }
        22 -> {
          return PressureMonitor(provideContext(component.contextModule))
        }
        // Although the field is named sensorDataMapper, id 21 yields a ConnectionManager.
        21 -> {
          return ConnectionManager(DispatcherProvider.ioDispatcher())
        }
        // Ids 17 and 20 both read sensorSource (id 18), so whether they share one SensorSource
        // depends on that field.
        20 -> {
          return SensorLocalDataSource(component.sensorSource.get() as SensorSource,
              DispatcherProvider.ioDispatcher())
        }
        19 -> {
          return SensorClient(provideContext(component.contextModule),
              DispatcherProvider.ioDispatcher())
        }
        18 -> {
          return SensorSource()
        }
        17 -> {
          return SensorRepository(component.sensorSource.get() as SensorSource,
              DispatcherProvider.ioDispatcher())
        }
        // Id 16 is app.location.LocationProvider, which is separate from the
        // app.flow3.LocationProvider built by id 14.
        16 -> {
          val context = provideContext(component.contextModule)
          val sensorRepository = component.sensorRepository.get() as SensorRepository
          return LocationProvider(context,
              sensorRepository, DispatcherProvider.ioDispatcher())
        }
        // Id 15 combines ids 16, 19, 20 and 21.
        15 -> {
          return LocationRepository(component.measurementRepository.get() as LocationProvider,
              component.sensorClient.get() as SensorClient,
              component.sensorLocalDataSource.get() as SensorLocalDataSource,
              component.sensorDataMapper.get() as ConnectionManager,
              DispatcherProvider.ioDispatcher())
        }
        // Id 14 pulls ids 15, 22, 23, 25, 28 and 29. Id 25 also needs 15, 22 and 23, so those
        // fields are asked twice during one build.
        14 -> {
          val locationRepository = component.mainRepository.get() as LocationRepository
          val pressureMonitor = component.storeDataSource.get() as PressureMonitor
          val weatherRepository = component.webcamMapper.get() as WeatherRepository
          val altitudeProvider = component.webcamListRepository.get() as AltitudeProvider
          val addressSource = component.locationDataSource.get() as AddressSource
          val userPreferencesSource = component.settingsRepository.get() as UserPreferencesSource
          val context = provideContext(component.contextModule)
          return app.flow3.LocationProvider(locationRepository,
              pressureMonitor, weatherRepository,
              altitudeProvider, addressSource,
              userPreferencesSource, context,
              DispatcherProvider.ioDispatcher())
        }
        13 -> {
          return ConnectivityChecker(provideContext(component.contextModule))
        }
        12 -> {
          val settingsRepository = component.preferencesDataSource.get() as SettingsRepository
          return DeviceLocationProvider(settingsRepository,
              provideContext(component.contextModule))
        }
        // Id 11 takes its StorageBundle from the database of id 3.
        11 -> {
          val database = component.database.get() as StorageDatabase
          val storageBundle: StorageBundle = database.storageBundle()
          x1_2.m(storageBundle)
          return TimeBasedNotificationRepository(storageBundle)
        }
        // Id 10 builds a NotificationsRepository over id 11. MainActivityInjector and id 35 read
        // it through the mainViewModel field.
        10 -> {
          val notificationsRepository =
              component.dataRepository.get() as TimeBasedNotificationRepository
          val settingsRepository = component.preferencesDataSource.get() as SettingsRepository
          val context = provideContext(component.contextModule)
          return NotificationsRepository(notificationsRepository,
              settingsRepository, context,
              DispatcherProvider.defaultDispatcher())
        }
        // Id 9 reads id 4; id 8 passes the result to AuthInterceptor.
        9 -> {
          return AccountPreferences(component.preferencesDataSource.get() as SettingsRepository)
        }
        // Id 8 is the only HTTP case that returns the built object itself rather than a
        // repository. Id 7 and createAuthDataSource take their service interfaces from it.
        // AuthInterceptor is added before RequestInterceptor(3), and JsonAdapterFactory is added
        // to the converter builder's e list.
        8 -> {
          val preferences = component.authenticator.get() as AccountPreferences
          val retrofitBuilder = A3.b_2(3)
          retrofitBuilder.l("https://service.example/api/")
          val okHttpBuilder = Jc.z_2()
          val unit = TimeUnit.SECONDS
          okHttpBuilder.a()
          okHttpBuilder.c()
          okHttpBuilder.b()
          val interceptor = RequestInterceptor(3)
          val authInterceptor = AuthInterceptor(preferences)
          val interceptors = okHttpBuilder.c
          interceptors.add(authInterceptor)
          interceptors.add(interceptor)
          retrofitBuilder.d = Jc.A_2(okHttpBuilder)
          val moshiBuilder = Ga.o_2()
          val adapterFactory = JsonAdapterFactory()
          moshiBuilder.e.add(adapterFactory)
          val moshi = moshiBuilder.a()
          retrofitBuilder.j(ad.a_2(moshi))
          return retrofitBuilder.n()
        }
        // Id 7 needs ids 8 and 4, and id 8 needs id 9, which again needs id 4.
        7 -> {
          val retrofit = component.retrofit.get() as Zc.P_2
          val service = retrofit.b(BarometerSyncService::class.java) as BarometerSyncService
          val settingsRepository = component.preferencesDataSource.get() as SettingsRepository
          val context = provideContext(component.contextModule)
          return BarometerSyncRepository(service,
              settingsRepository,
              context)
        }
        6 -> {
          return UserSettingsStoreDataSource(
              provideContext(component.contextModule))
        }
        // Id 5 creates the settings DataStore on the default dispatcher. The one-store-per-file
        // rule noted for id 30 applies here too.
        5 -> {
          val context = provideContext(component.contextModule)
          val dispatcher = DispatcherProvider.defaultDispatcher()
          val serializer = SettingsSerializer(17)
          val store = DataStoreFactory.create(
              serializer = serializer,
              migrations = emptyList(),
              scope = ac.B_2.c(A4.h_2.S(dispatcher, ac.B_2.e()).plus(CoroutineErrorHandler(ac.w_2.a, 14))),
              produceFile = SettingsFileProducer(context, 5))
          x1_2.m(store)
          return store
        }
        // Id 4 is the SettingsRepository that most cases read. It needs the store of id 5 and the
        // data source of id 6, and both of those need only the context.
        4 -> {
          val store = component.settingsStore.get() as DataStore<AppSettings>
          val localDataSource = component.localDataSource.get() as UserSettingsStoreDataSource
          return SettingsRepository(store, localDataSource)
        }
        // Id 3 opens barometer_db with MIGRATION_1 through MIGRATION_10 registered before b()
        // builds it. A new migration has to be appended to this list to reach the builder.
        3 -> {
          val context: Context = provideContext(component.contextModule)
          val builder = M0.c_2.j(context, StorageDatabase::class.java, "barometer_db")
          builder.a(StorageMigrations.MIGRATION_1)
          builder.a(StorageMigrations.MIGRATION_2)
          builder.a(StorageMigrations.MIGRATION_3)
          builder.a(StorageMigrations.MIGRATION_4)
          builder.a(StorageMigrations.MIGRATION_5)
          builder.a(StorageMigrations.MIGRATION_6)
          builder.a(StorageMigrations.MIGRATION_7)
          builder.a(StorageMigrations.MIGRATION_8)
          builder.a(StorageMigrations.MIGRATION_9)
          builder.a(StorageMigrations.MIGRATION_10)
          return builder.b() as StorageDatabase
        }
        // The database field is read once per DAO. Whether both reads give the same
        // StorageDatabase depends on how that field reuses instances.
        2 -> {
          val database = component.database.get() as StorageDatabase
          val pressureDao: PressureDaoHolder = database.pressureDao()
          x1_2.m(pressureDao)
          val sameDatabase = component.database.get() as StorageDatabase
          val sensorDao: SensorDaoHolder = sameDatabase.sensorDao()
          x1_2.m(sensorDao)
          val settingsRepository = component.preferencesDataSource.get() as SettingsRepository
          return BarometricDataRepository(pressureDao, sensorDao, settingsRepository)
        }
        // Id 1 combines local data (id 2), sync (id 7) and settings (id 4) on the default
        // dispatcher. MainActivityInjector, WidgetDataStore and several cases read it as
        // sessionManager.
        1 -> {
          val dataRepository = component.repository.get() as BarometricDataRepository
          val syncRepository = component.remoteDataSource.get() as BarometerSyncRepository
          val settingsRepository = component.preferencesDataSource.get() as SettingsRepository
          return BarometerRepository(
              dataRepository,
              syncRepository,
              settingsRepository,
              DispatcherProvider.defaultDispatcher())
        }
      else -> throw AssertionError(id)
    }
  }
}
