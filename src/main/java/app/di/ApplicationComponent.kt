/*
 * Holds one provider field per application-wide binding, plus factory methods that build new
 * objects on each call. Most fields delegate to SwitchingProvider with an integer id.
 * SwitchingProvider in turn reads this component's fields for its dependencies, so fields and ids
 * form one dependency graph. Constructing the component only wires providers; objects are built
 * when a field's get() or a create method runs. The retained and service builders receive this
 * instance, and MainActivityInjector reaches it as singletonImpl.
 */
package app.di

import app.account.AuthApi
import account.AccountRemoteDataSource as AuthDataSource
import app.alerts.AlertManager
import app.altimeter.ui.UnitFormatter
import app.barometer.flow.SettingsRepository
import app.preferences.BarometerRepository
import core.ContextHolder
import widget.WidgetDataStore
import app.components.ComponentBuilder
import app.components.ServiceBuilder
import app.coroutines.DispatcherProvider
import app.inject.Providers
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext

class ApplicationComponent(
    @JvmField val contextModule: ApplicationContextModule,
) : SingletonComponentBase() {

    /**
     * Assigned first, so the builder methods at the end can hand this same instance to child
     * components.
     */
    val self: ApplicationComponent = this

    // Each binding is backed by a SwitchingProvider case with the given id.
    @JvmField val loadingState: ub.c_2<Any> = Providers.create(this, 0)
    /**
     * Field names do not always match what their ids build, so check the case in
     * SwitchingProvider: id 3 is the StorageDatabase, id 4 (preferencesDataSource) a
     * SettingsRepository, and id 1 (sessionManager) a BarometerRepository.
     */
    @JvmField val database: ub.c_2<Any> = Providers.create(this, 3)
    @JvmField val settingsStore: ub.c_2<Any> = Providers.create(this, 5)
    @JvmField val localDataSource: ub.c_2<Any> = Providers.create(this, 6)
    @JvmField val preferencesDataSource: ub.c_2<Any> = Providers.create(this, 4)
    @JvmField val repository: ub.c_2<Any> = Providers.create(this, 2)
    @JvmField val authenticator: ub.c_2<Any> = Providers.create(this, 9)
    @JvmField val retrofit: ub.c_2<Any> = Providers.create(this, 8)
    @JvmField val remoteDataSource: ub.c_2<Any> = Providers.create(this, 7)
    @JvmField val sessionManager: ub.c_2<Any> = Providers.create(this, 1)
    @JvmField val dataRepository: ub.c_2<Any> = Providers.create(this, 11)
    @JvmField val mainViewModel: ub.c_2<Any> = Providers.create(this, 10)
    @JvmField val locationProvider: ub.c_2<Any> = Providers.create(this, 12)
    @JvmField val connectivityChecker: ub.c_2<Any> = Providers.create(this, 13)
    @JvmField val sensorSource: ub.c_2<Any> = Providers.create(this, 18)
    @JvmField val sensorRepository: ub.c_2<Any> = Providers.create(this, 17)
    @JvmField val measurementRepository: ub.c_2<Any> = Providers.create(this, 16)
    @JvmField val sensorClient: ub.c_2<Any> = Providers.create(this, 19)
    @JvmField val sensorLocalDataSource: ub.c_2<Any> = Providers.create(this, 20)
    @JvmField val sensorDataMapper: ub.c_2<Any> = Providers.create(this, 21)
    @JvmField val mainRepository: ub.c_2<Any> = Providers.create(this, 15)
    @JvmField val storeDataSource: ub.c_2<Any> = Providers.create(this, 22)
    @JvmField val webcamRepository: ub.c_2<Any> = Providers.create(this, 24)
    @JvmField val webcamMapper: ub.c_2<Any> = Providers.create(this, 23)
    @JvmField val webcamApiRepository: ub.c_2<Any> = Providers.create(this, 26)
    /**
     * Passing this to SwitchingProvider mid-construction holds up because SwitchingProvider reads
     * component fields only inside get(). A binding requested before the constructor ends would
     * find later fields still null.
     */
    @JvmField val cameraResult: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 27))
    @JvmField val webcamListRepository: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 25))
    @JvmField val locationDataSource: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 28))
    @JvmField val cacheStore: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 30))
    @JvmField val settingsRepository: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 29))
    @JvmField val mainRepositoryImpl: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 14))
    @JvmField val alertViewModel: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 31))
    @JvmField val notificationHelper: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 32))
    /**
     * Id 33 builds a DialogMessenger, which MainActivityInjector casts to Alerter.
     */
    @JvmField val adFlags: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 33))
    @JvmField val navigationViewModel: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 34))
    @JvmField val syncRepository: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 37))
    @JvmField val coordinatesRepository: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 36))
    @JvmField val homeViewModel: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 35))
    @JvmField val adManager: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 38))

    /** What the widgets read through their entry point: the application context and their data store. */
    @JvmField val contextHolder: ub.c_2<Any> = ub.a_2.a(javax.inject.Provider { ContextHolder(provideContext(contextModule)) })
    /**
     * The lambda runs only when the binding is requested, so its reads of sessionManager and
     * preferencesDataSource happen after construction. Each run creates a new UnitFormatter.
     */
    @JvmField val widgetDataStore: ub.c_2<Any> = ub.a_2.a(javax.inject.Provider {
        WidgetDataStore(sessionManager.get() as BarometerRepository, provideContext(contextModule),
            preferencesDataSource.get() as SettingsRepository, createUnitFormatter())
    })

    /**
     * Builds a new AuthDataSource on every call. It takes AuthApi from the object of case 8, whose
     * client carries the AccountPreferences-backed AuthInterceptor, and uses the application
     * context. MainActivityInjector and case 34 both call it.
     */
    fun createAuthDataSource(): AuthDataSource {
        val retrofitClient = retrofit.get() as Zc.P_2
        val api = retrofitClient.b(AuthApi::class.java) as AuthApi
        val context = provideContext(contextModule)
        return AuthDataSource(api, context)
    }

    fun createUnitFormatter(): UnitFormatter =
        UnitFormatter(provideContext(contextModule))

    /**
     * Combines a fresh UnitFormatter, the SettingsRepository of id 4, the default dispatcher and
     * new AlertManagerOptions.
     */
    fun createAlertManager(): AlertManager =
        AlertManager(createUnitFormatter(), preferencesDataSource.get() as SettingsRepository,
            provideContext(contextModule), DispatcherProvider.defaultDispatcher(), AlertManagerOptions())

    override fun getDisableFragmentGetContextFix(): Set<Boolean?> {
        val unused = D9.j_2.c
        return D9.r_2.j as Set<Boolean?>
    }

    /**
     * Each call returns a new builder tied to this component, so every child component it builds
     * reads the same singleton fields.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder? =
        ComponentBuilder(self)

    /**
     * The component is set inside also, so the builder comes back already pointing at this
     * instance.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder? =
        ServiceBuilder().also {
            it.component = self
        }
}
