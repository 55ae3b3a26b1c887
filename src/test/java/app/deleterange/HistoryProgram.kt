package app.deleterange

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.altimeter.ui.Alerter
import app.altimeter.ui.UnitFormatter
import app.barometer.data.BarometricDataRepository
import app.barometer.flow.SettingsRepository
import app.model.BarometricData
import app.preferences.BarometerRepository
import app.settings2.UnitPreferenceDefaults
import app.settingsfile.SettingsFileProducer
import app.settingsstore.SettingsSerializer
import barometer.sync.BarometerSyncRepository
import barometer.sync.BarometerSyncService
import com.quanoria.android.barometer.roomstorage.datasource.StorageDatabase
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/**
 * The history's singletons and view models wired as the DI wires them (SwitchingProvider cases 1-5,
 * ViewModelFactory cases 6 and 8); the server is not reached by the history's local work.
 */
class HistoryProgram : AutoCloseable {
    val context: Context = ApplicationProvider.getApplicationContext()
    private val job = Job()
    private val store = DataStoreFactory.create(SettingsSerializer(17), null, emptyList(), CoroutineScope(Dispatchers.IO + job), SettingsFileProducer(context, 5))
    val settings = SettingsRepository(store, UnitPreferenceDefaults(context))
    private val database = Room.databaseBuilder(context, StorageDatabase::class.java, "barometer_db").build()
    private val offline = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarometerSyncService::class.java)) { _, _, _ -> error("offline") }
    val repository = BarometerRepository(
        BarometricDataRepository(database.pressureDao(), database.sensorDao(), settings),
        BarometerSyncRepository(offline as BarometerSyncService, settings, context),
        settings,
        Dispatchers.IO,
    )

    fun historyViewModel(vararg args: Pair<String, Any?>) =
        HistoryViewModel(repository, object : Alerter {}, settings, UnitFormatter(context), context, SavedStateHandle(mapOf(*args)))

    fun pressureViewModel() = PressureViewModel(repository, context, settings, UnitFormatter(context))

    /** Saves a measurement as the program does (no account: stored locally). */
    suspend fun save(millis: Long, hPa: Float, elevation: Float? = 0f, temperature: Float? = 15f) =
        repository.saveItem(BarometricData(0L, Date(millis), hPa, "Berlin", 52.5, 13.4, elevation, temperature, null, false, null, null, null, "note $hPa"))

    override fun close() {
        database.close()
        kotlinx.coroutines.runBlocking { job.cancelAndJoin() }
    }
}
