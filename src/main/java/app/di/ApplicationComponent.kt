package app.di

import app.account.AuthApi
import app.account.AuthDataSource
import app.alerts.AlertManager
import app.altimeter.ui.UnitFormatter
import app.barometer.flow.SettingsRepository
import app.components.ComponentBuilder
import app.components.ServiceBuilder
import app.coroutines.DispatcherProvider
import app.inject.Providers
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext

/**
 * This holds one provider per binding, and each number passed in is the SwitchingProvider case
 * that builds it. Field names often differ from the built type: repository is case 2, a
 * BarometricDataRepository.
 */
class ApplicationComponent(
    val contextModule: ApplicationContextModule,
) : SingletonComponentBase() {

    val self: ApplicationComponent = this

    // Each binding is backed by a SwitchingProvider case with the given id.
    val loadingState: ub.c_2<Any> = Providers.create(this, 0)
    val database: ub.c_2<Any> = Providers.create(this, 3)
    val settingsStore: ub.c_2<Any> = Providers.create(this, 5)
    val localDataSource: ub.c_2<Any> = Providers.create(this, 6)
    val preferencesDataSource: ub.c_2<Any> = Providers.create(this, 4)
    val repository: ub.c_2<Any> = Providers.create(this, 2)
    val authenticator: ub.c_2<Any> = Providers.create(this, 9)
    val retrofit: ub.c_2<Any> = Providers.create(this, 8)
    val remoteDataSource: ub.c_2<Any> = Providers.create(this, 7)
    val sessionManager: ub.c_2<Any> = Providers.create(this, 1)
    val dataRepository: ub.c_2<Any> = Providers.create(this, 11)
    val mainViewModel: ub.c_2<Any> = Providers.create(this, 10)
    val locationProvider: ub.c_2<Any> = Providers.create(this, 12)
    val connectivityChecker: ub.c_2<Any> = Providers.create(this, 13)
    val sensorSource: ub.c_2<Any> = Providers.create(this, 18)
    val sensorRepository: ub.c_2<Any> = Providers.create(this, 17)
    val measurementRepository: ub.c_2<Any> = Providers.create(this, 16)
    val sensorClient: ub.c_2<Any> = Providers.create(this, 19)
    val sensorLocalDataSource: ub.c_2<Any> = Providers.create(this, 20)
    val sensorDataMapper: ub.c_2<Any> = Providers.create(this, 21)
    val mainRepository: ub.c_2<Any> = Providers.create(this, 15)
    val storeDataSource: ub.c_2<Any> = Providers.create(this, 22)
    val webcamRepository: ub.c_2<Any> = Providers.create(this, 24)
    val webcamMapper: ub.c_2<Any> = Providers.create(this, 23)
    val webcamApiRepository: ub.c_2<Any> = Providers.create(this, 26)
    /**
     * From here on the fields wrap a SwitchingProvider through ub.a_2.a instead of
     * Providers.create. The id still picks the case.
     */
    val cameraResult: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 27))
    val webcamListRepository: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 25))
    val locationDataSource: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 28))
    val cacheStore: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 30))
    val settingsRepository: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 29))
    val mainRepositoryImpl: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 14))
    val alertViewModel: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 31))
    val notificationHelper: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 32))
    val adFlags: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 33))
    val navigationViewModel: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 34))
    val syncRepository: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 37))
    val coordinatesRepository: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 36))
    val homeViewModel: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 35))
    val adManager: ub.c_2<Any> = ub.a_2.a(SwitchingProvider(this, 38))

    /**
     * Every call builds a new AuthDataSource and AuthApi service. Only the case 8 client
     * underneath is shared.
     */
    fun createAuthDataSource(): AuthDataSource {
        val retrofitClient = retrofit.get() as Zc.P_2
        val api = retrofitClient.b(AuthApi::class.java) as AuthApi
        val context = provideContext(contextModule)
        return AuthDataSource(api, context)
    }

    /**
     * Every call returns a new UnitFormatter.
     */
    fun createUnitFormatter(): UnitFormatter =
        UnitFormatter(provideContext(contextModule))

    /**
     * Each AlertManager gets its own UnitFormatter from createUnitFormatter.
     */
    fun createAlertManager(): AlertManager =
        AlertManager(createUnitFormatter(), preferencesDataSource.get() as SettingsRepository,
            provideContext(contextModule), DispatcherProvider.defaultDispatcher(), AlertManagerOptions())

    override fun getDisableFragmentGetContextFix(): Set<Boolean?> {
        val unused = D9.j_2.c
        return D9.r_2.j as Set<Boolean?>
    }

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder? =
        ComponentBuilder(self)

    /**
     * component is set before the builder is returned, so callers receive it already tied to this
     * component.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder? =
        ServiceBuilder().also {
            it.component = self
        }
}
