/*
 * Checks ThresholdDetector and WidgetDataUpdater against a real DataStore-backed
 * SettingsRepository. The store writes on its own IO scope, which is cancelled after each test.
 * The first two tests set the level options and feed a run of readings to detectThreshold, which
 * compares each one with the level. The third builds an in-memory Room database and a storage
 * layer whose sync service answers every call with null. It then checks calculatePressureChange
 * against the start pressure and the step.
 */
package app.widget

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.barometer.data.BarometricDataRepository
import app.barometer.flow.SettingsRepository
import app.forecast.ForecastItem
import app.preferences.BarometerRepository
import app.settings2.UnitPreferenceDefaults
import app.settingsfile.SettingsFileProducer
import app.settingsstore.SettingsSerializer
import barometer.sync.BarometerSyncRepository
import barometer.sync.BarometerSyncService
import com.quanoria.android.barometer.datanotifications.model.LevelNotificationType
import com.quanoria.android.barometer.roomstorage.datasource.StorageDatabase
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The level crossing and the higher/lower step, read from the settings as SwitchingProvider cases 4 and 5 store them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThresholdDetectorTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Owns the DataStore's coroutines; SupervisorJob stops one failed write from cancelling the
     * rest.
     */
    private val storeScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val preferences = SettingsRepository(
        DataStoreFactory.create(SettingsSerializer(17), scope = storeScope, produceFile = SettingsFileProducer(context, 5)),
        UnitPreferenceDefaults(context),
    )

    @After
    fun closeStore() = storeScope.cancel()

    @Test
    fun reportsEachCrossingOfTheLevelOnce() = runBlocking {
        // as the level screen saves it: the reading 1005 is above the level 1000, so a fall is awaited
        preferences.setLevelNotificationsOn(true)
        preferences.setLevelPressure(1000f)
        preferences.setLevelCheckForRising(false)
        preferences.setLevelBasePressure(1005f)

        // Traced against level 1000: 1003 is still above; 998 crosses down (DROPPED); 996 stays
        // below; 1000 equals the level and counts as no crossing; 1001 crosses up (RISED); 1004
        // stays above; 999 crosses down again.
        val results = listOf(1003f, 998f, 996f, 1000f, 1001f, 1004f, 999f).map {
            ThresholdDetector.detectThreshold(it, preferences)
        }

        assertEquals(
            listOf(null, LevelNotificationType.DROPPED, null, null, LevelNotificationType.RISED, null, LevelNotificationType.DROPPED),
            results,
        )
    }

    @Test
    fun staysSilentWhenLevelNotificationsAreOff() = runBlocking {
        preferences.setLevelNotificationsOn(false)
        preferences.setLevelPressure(1000f)
        // Even a reading 100 hPa under the level gives null while notifications are off.
        assertEquals(null, ThresholdDetector.detectThreshold(900f, preferences))
    }

    @Test
    fun higherLowerReportsTheChangeOnceItReachesTheStepFromTheStartPressure() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(context, StorageDatabase::class.java).build()
        // the sync service is never reached by this rule
        val sync = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarometerSyncService::class.java)) { _, _, _ -> null }
        val storage = BarometerRepository(
            BarometricDataRepository(database.pressureDao(), database.sensorDao(), preferences),
            BarometerSyncRepository(sync as BarometerSyncService, preferences, context), preferences, Dispatchers.Default,
        )
        val updater = WidgetDataUpdater(preferences, storage)
        preferences.setHigherLowerNotificationEnabled(true)
        preferences.setHigherLowerNotificationLevel(3f)
        // Step 3 hPa from a start pressure of 1012.
        preferences.setHigherLowerNotificationPressure(1012f)

        // below the step an entry without values comes back
        assertEquals(PressureChangeEntry(-9999f, -9999f), updater.calculatePressureChange(reading(1010f)))
        // −3.5 exceeds the step, so the entry reports the change and the new pressure.
        assertEquals(PressureChangeEntry(-3.5f, 1008.5f), updater.calculatePressureChange(reading(1008.5f)))
        // +3 equals the step exactly, and reaching it is enough to report.
        assertEquals(PressureChangeEntry(3f, 1015f), updater.calculatePressureChange(reading(1015f)))
        preferences.setHigherLowerNotificationEnabled(false)
        // Turned off, the updater returns null even for a change of 18 hPa.
        assertEquals(null, updater.calculatePressureChange(reading(1030f)))
        database.close()
    }

    /**
     * A forecast item carrying only the pressure; every other field is null.
     */
    private fun reading(pressure: Float) = ForecastItem(pressure, null, null, null, null, null, null, null, null, null, null)
}
