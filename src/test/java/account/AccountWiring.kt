package account

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import app.account.AuthApi
import app.auth.login.AccountRepository
import app.barometer.data.BarometricDataRepository
import app.barometer.flow.SettingsRepository
import app.http.RequestInterceptor
import app.http.auth.AuthInterceptor
import app.json.JsonAdapterFactory
import app.preferences.BarometerRepository
import app.settings2.UnitPreferenceDefaults
import app.settingsfile.SettingsFileProducer
import app.settingsstore.SettingsSerializer
import app.storage.StorageMigrations
import barometer.sync.BarometerSyncRepository
import barometer.sync.BarometerSyncService
import com.quanoria.android.barometer.roomstorage.datasource.StorageDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import server.AccountServer
import server.LocalServer

/**
 * The account singletons as SwitchingProvider builds them (settings 4-6, database 2-3, the case 8 client
 * with AuthInterceptor, sync 7, BarometerRepository 1, AccountRepository 34), against the local server
 * with one account (ann@example.com / secret).
 */
class AccountWiring(val context: Context) {
    private val storeJob = Job()
    val settings: SettingsRepository
    val database: StorageDatabase
    val barometer: BarometerRepository
    val account: AccountRepository
    private val retrofit: Zc.P_2

    init {
        LocalServer.start()
        AccountServer.reset()
        AccountServer.addUser("ann@example.com", "secret", "Ann", "Lee")
        val store = DataStoreFactory.create(SettingsSerializer(17), null, emptyList(), CoroutineScope(Dispatchers.IO + storeJob), SettingsFileProducer(context, 5))
        settings = SettingsRepository(store, UnitPreferenceDefaults(context))
        val builder = M0.c_2.j(context, StorageDatabase::class.java, "barometer_db")
        listOf(StorageMigrations.MIGRATION_1, StorageMigrations.MIGRATION_2, StorageMigrations.MIGRATION_3, StorageMigrations.MIGRATION_4,
            StorageMigrations.MIGRATION_5, StorageMigrations.MIGRATION_6, StorageMigrations.MIGRATION_7, StorageMigrations.MIGRATION_8,
            StorageMigrations.MIGRATION_9, StorageMigrations.MIGRATION_10).forEach { builder.a(it) }
        database = builder.b() as StorageDatabase
        val okHttp = Jc.z_2()
        okHttp.c.add(AuthInterceptor(AccountPreferences(settings)))
        okHttp.c.add(RequestInterceptor(3))
        val retrofitBuilder = A3.b_2(3)
        retrofitBuilder.l("https://service.example/api/")
        retrofitBuilder.d = Jc.A_2(okHttp)
        val moshiBuilder = Ga.o_2()
        moshiBuilder.e.add(JsonAdapterFactory())
        retrofitBuilder.j(ad.a_2(moshiBuilder.a()))
        retrofit = retrofitBuilder.n()
        val sync = BarometerSyncRepository(retrofit.b(BarometerSyncService::class.java) as BarometerSyncService, settings, context)
        barometer = BarometerRepository(BarometricDataRepository(database.pressureDao(), database.sensorDao(), settings), sync, settings, Dispatchers.Default)
        account = AccountRepository(authDataSource(), settings, barometer, Dispatchers.Default)
    }

    /** A new AuthDataSource on the case 8 client (ApplicationComponent.createAuthDataSource). */
    fun authDataSource() = AccountRemoteDataSource(retrofit.b(AuthApi::class.java) as AuthApi, context)

    fun close() = runBlocking {
        database.close()
        storeJob.cancelAndJoin()
        LocalServer.stop()
    }
}
