/*
 * Checks that the settings repository keeps what it is given across a restart, takes over legacy
 * shared preferences on its first start only, and reads a cleared user id and token back as null.
 * Each test opens a DataStore on its own job and wraps it in a SettingsRepository. It then waits
 * until the store reports its first-time setup as done before reading. Opening a second store with
 * the same arguments plays the part of a restart. The main dispatcher is an unconfined test
 * dispatcher for each test, and the store's job is cancelled and joined before the dispatcher is
 * reset.
 */
package app.barometer.flow

import android.content.Context
import android.preference.PreferenceManager
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.settings2.UnitPreferenceDefaults
import app.settings3.AppSettings
import app.settingsfile.SettingsFileProducer
import app.settingsstore.SettingsSerializer
import app.units.MeasurementUnit
import app.units.PressureUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use fetches the default shared preferences again; the legacy test fills
     * them before any store is opened, so the repository's start-up step finds them.
     */
    private val legacy get() = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Parent job of the current store's scope; openStore replaces it, so only the most recently
     * opened store keeps running coroutines.
     */
    private var job = Job()

    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun closeStore() = runBlocking {
        // Joining waits until the store's coroutines have really stopped, so none of them outlives
        // the test or runs after the main dispatcher is reset.
        job.cancelAndJoin()
        Dispatchers.resetMain()
    }

    /** The settings store as the program builds it (SwitchingProvider case 5), on a fresh scope. */
    private suspend fun openStore(): DataStore<AppSettings> {
        // The restart tests open a second store with the same producer arguments; stopping the
        // first store's coroutines before that keeps two stores from working on one file at once.
        job.cancelAndJoin()
        job = Job()
        // No DataStore migrations are given: the legacy values are taken over by the repository's
        // own start-up step, which openRepository waits for.
        return DataStoreFactory.create(
            serializer = SettingsSerializer(17),
            migrations = emptyList(),
            scope = CoroutineScope(Dispatchers.IO + job),
            produceFile = SettingsFileProducer(context, 5)
        )
    }

    /** A repository as case 4 builds it, once its start-up migration has run. */
    private suspend fun openRepository(store: DataStore<AppSettings>): SettingsRepository {
        val repository = SettingsRepository(store, UnitPreferenceDefaults(context))
        // Suspends until a store value has wasFirstTimeSettings set, for at most 5 s; without this
        // wait the getters could read the store before the start-up step has written to it, and a
        // timeout fails the test.
        withTimeout(5_000) { store.data.first { it.wasFirstTimeSettings } }
        return repository
    }

    @Test
    fun unitsSurviveARestart() = runBlocking {
        val first = openRepository(openStore())
        first.setPressureUnit(PressureUnit.PSI)
        first.setMeasurementSystem(MeasurementUnit.METRIC)
        first.setUserId(7L)
        first.setAccountAccessToken("token")

        // A new job, a new store and a new repository over the same file, so the values checked
        // below can only come from what the first instance wrote.
        val second = openRepository(openStore())
        assertEquals(PressureUnit.PSI, second.getPressureUnit())
        assertEquals(MeasurementUnit.METRIC, second.getMeasurementUnit())
        // getSettingsSnapshot is expected to give back the user id written above, 7.
        assertEquals(7L, second.getSettingsSnapshot())
        assertEquals("token", second.getAccountToken())
    }

    @Test
    fun legacyPreferencesMigrateOnce() = runBlocking {
        // commit() writes synchronously, so the keys are stored before the store is opened on the
        // next line.
        legacy.edit()
            .putBoolean("preferences_default_units", true)
            .putInt("preferences_pressure_unit", 4)
            .putInt("preferences_measurement_unit", 1)
            .putLong("user_id", 42L)
            .putString("account_access_token", "old")
            .putBoolean("preferences_level_notifications_on", true)
            .commit()

        // The stored ints 4 and 1 are expected to read back as MMHG and IMPERIAL, and the
        // notification flag as true.
        val migrated = openRepository(openStore())
        assertEquals(PressureUnit.MMHG, migrated.getPressureUnit())
        assertEquals(MeasurementUnit.IMPERIAL, migrated.getMeasurementUnit())
        assertEquals(42L, migrated.getSettingsSnapshot())
        assertEquals("old", migrated.getAccountToken())
        assertEquals(true, migrated.isNotificationEnabled())

        // A unit chosen later is not overwritten by the legacy value at the next start.
        migrated.setPressureUnit(PressureUnit.KPA)
        // The legacy keys are still in shared preferences here, yet KPA is expected back, so the
        // take-over must not run a second time.
        val restarted = openRepository(openStore())
        assertEquals(PressureUnit.KPA, restarted.getPressureUnit())
    }

    @Test
    fun noUserAndNoTokenReadAsNull() = runBlocking {
        val repository = openRepository(openStore())
        // Passing null is expected to clear the values, not to store a placeholder.
        repository.setUserId(null)
        repository.setAccountAccessToken(null)
        assertEquals(null, repository.getSettingsSnapshot())
        assertEquals(null, repository.getAccountToken())
    }
}
