/*
 * Builds BarometerRepository over a real Room database with all ten migrations and a
 * DataStore-backed SettingsRepository, then checks two paths. In the first, a saved measurement
 * appears on the current week's page and is gone after a range delete. In the second, widget data
 * saved twice is read back as the later row with its forecast. The sync service is a Retrofit
 * client on localhost. The DataStore runs in a scope under storeJob, which tearDown cancels after
 * closing the database.
 */
package app.preferences

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.barometer.data.BarometricDataRepository
import app.barometer.flow.SettingsRepository
import app.forecast.ForecastPoint
import app.model.BarometricData
import app.model.CurrentBarometricData
import app.model.CurrentForecastItem
import app.settings2.UnitPreferenceDefaults
import app.settingsfile.SettingsFileProducer
import app.settingsstore.SettingsSerializer
import app.storage.StorageMigrations
import app.util.startOfWeek
import barometer.sync.BarometerSyncRepository
import barometer.sync.BarometerSyncService
import com.quanoria.android.barometer.roomstorage.datasource.StorageDatabase
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BarometerRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Parent of the DataStore's scope, so cancelling it stops the store's coroutines between
     * tests.
     */
    private val storeJob = Job()
    private lateinit var database: StorageDatabase
    private lateinit var barometer: BarometerRepository

    /** BarometerRepository as SwitchingProvider case 1 builds it; no account is logged in. */
    @Before
    fun setUp() {
        // The store has no corruption handler and no data migrations, and runs on IO under
        // storeJob.
        val store = DataStoreFactory.create(SettingsSerializer(17), null, emptyList(), CoroutineScope(Dispatchers.IO + storeJob), SettingsFileProducer(context, 5))
        val settings = SettingsRepository(store, UnitPreferenceDefaults(context))
        val builder = M0.c_2.j(context, StorageDatabase::class.java, "barometer_db")
        // MIGRATION_1 through MIGRATION_10 are handed to the builder in order before the database
        // is built below.
        listOf(StorageMigrations.MIGRATION_1, StorageMigrations.MIGRATION_2, StorageMigrations.MIGRATION_3, StorageMigrations.MIGRATION_4,
            StorageMigrations.MIGRATION_5, StorageMigrations.MIGRATION_6, StorageMigrations.MIGRATION_7, StorageMigrations.MIGRATION_8,
            StorageMigrations.MIGRATION_9, StorageMigrations.MIGRATION_10).forEach { builder.a(it) }
        database = builder.b() as StorageDatabase
        // Retrofit requires a base URL to create the service.
        val service = Retrofit.Builder().baseUrl("http://localhost/").build().create(BarometerSyncService::class.java)
        barometer = BarometerRepository(
            BarometricDataRepository(database.pressureDao(), database.sensorDao(), settings),
            BarometerSyncRepository(service, settings, context), settings, Dispatchers.Default
        )
    }

    @After
    fun tearDown() = runBlocking {
        database.close()
        storeJob.cancelAndJoin()
    }

    @Test
    fun aSavedMeasurementIsReadBackByTheWeekQueryAndDeletedByARangeDelete() = runBlocking {
        val now = System.currentTimeMillis()
        // The value, place and date below are what the week page and the range delete are checked
        // against.
        barometer.saveItem(BarometricData(0L, Date(now), 1008.5f, "Oslo", 59.9, 10.7, 20f, 15f, null, false, null, null, null, null))

        // The history's week page (HistoryViewModel): this week holds the reading, once the
        // user of the stored rows is known.
        val weekStart = Date(Date().startOfWeek)
        // End is inclusive: start plus seven days minus 1 ms, so a reading at the next week's
        // first millisecond is excluded.
        val weekEnd = Date(weekStart.time + TimeUnit.DAYS.toMillis(7) - 1)
        // The page is queried only after dataState gives a non-null value, and flatMapLatest
        // queries again on each new value.
        val page = barometer.dataState.filterNotNull().flatMapLatest { barometer.entriesBetween(weekStart, weekEnd) }
        // Zero weeks back means the reading falls in the current week.
        assertEquals(listOf(0), barometer.getWeeksSinceItems())
        val week = page.first()
        assertEquals(listOf(1008.5f), week.map { it.value })
        // The stored date keeps full millisecond precision.
        assertEquals(now, week.single().date.time)

        // The delete-range job (LoadItemsInRange): the items in the range go, locally too.
        barometer.refreshForecastList(barometer.getItemsInRange(Date(now - 1000), Date(now + 1000)))
        assertEquals(emptyList<BarometricData>(), page.first())
        assertEquals(emptyList<Int>(), barometer.getWeeksSinceItems())
    }

    @Test
    fun theWidgetsCurrentDataIsReadBackWithItsForecast() = runBlocking {
        // Two forecast steps one hour (3,600,000 ms) apart.
        val forecast = listOf(ForecastPoint(1_800_000_000_000L, 1012f, 990f), ForecastPoint(1_800_003_600_000L, 1013f, 991f))
        barometer.saveWidgetData(CurrentBarometricData(Date(1_799_999_000_000L), 1011f, 989f, "Oslo", 59.9, 10.7, 200f, 15f, 0.5f, null, forecast))
        // Saved 900 s after the first; only this row is read back.
        barometer.saveWidgetData(CurrentBarometricData(Date(1_799_999_900_000L), 1012f, 990f, "Oslo", 59.9, 10.7, 200f, 15f, 0.5f, null, forecast))

        // One row, the last one saved; each step as sea-level and ground pressure.
        val current = barometer.cacheSource.getCurrentFlow().first()
        assertEquals(1_799_999_900_000L, current.date.time)
        // Each ForecastPoint(time, a, b) becomes CurrentForecastItem(a, b, time): the time moves
        // from first to last field.
        assertEquals(listOf(CurrentForecastItem(1012f, 990f, 1_800_000_000_000L), CurrentForecastItem(1013f, 991f, 1_800_003_600_000L)), current.pressureForecast)
    }
}
