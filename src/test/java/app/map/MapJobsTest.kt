/*
 * Runs the map feature through the app's own dependency graph. View models come from
 * ViewModelFactory by numeric id, using the ApplicationComponent of the started App, and jobs such
 * as DelayedEmitJob and SaveMeasurementJob are run by hand. The models resume on Main, so every
 * suspending step goes through turning, which waits on a background coroutine while the
 * Robolectric main looper advances. Pressure and elevation are compared with LocalServer's own
 * functions for the same point, and Host.resetApp tears the app down after each test.
 */
package app.map

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.barometer.flow.SettingsRepository
import app.di.ApplicationComponent
import app.di.ViewModelComponentImpl
import app.di.ViewModelFactory
import app.location.LocationRepository
import app.map.model.MapWeatherData
import app.preferences.BarometerRepository
import app.ui.stats.Loading
import app.ui.stats.WeatherViewModel
import com.google.android.gms.maps.model.LatLng
import com.quanoria.android.barometer.altimeter.App
import com.quanoria.android.barometer.altimeter.DeviceGeocoder
import com.quanoria.android.barometer.altimeter.Host
import com.quanoria.android.barometer.altimeter.ProcessStart
import com.quanoria.android.barometer.altimeter.UntracedDevice
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowSystemClock
import server.LocalServer

/** The map's jobs through the view models as the program builds them (App started, ads stand-in, local forecast server). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProcessStart::class, UntracedDevice::class])
class MapJobsTest {
    /**
     * The test application is the started App, which is why it can be cast to reach its generated
     * component.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val component = (context as App).generatedComponent() as ApplicationComponent
    /**
     * The long-pressed point; the LocalServer expectations use the same 47.0 and 8.0.
     */
    private val point = LatLng(47.0, 8.0)
    /**
     * Titles expected in this order, both in the map sheet and on the details screen.
     */
    private val rows = listOf("Sea level", "Ground", "Elevation", "Temperature", "Boiling point")

    /**
     * The id picks the view model (15 map, 13 sheet, 14 details as used here). The cast is
     * unchecked, so a wrong id only fails where the result is used, with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> model(id: Int, vararg state: Pair<String, Any?>): T =
        ViewModelFactory(component, ViewModelComponentImpl(component, null, SavedStateHandle(mapOf(*state))), id).get() as T

    /** Runs [block] off the main thread while the main looper turns, as on a device (the view models resume on Main). */
    private fun <T> turning(block: suspend () -> T): T {
        // The 30 second timeout makes a flow that never emits fail the test instead of keeping the
        // loop below spinning forever.
        val result = CoroutineScope(Dispatchers.IO).async { withTimeout(30_000) { block() } }
        // Each turn advances the main looper by 50 ms of virtual time and sleeps 10 ms of real
        // time so the IO coroutine can progress. The loop also ends when the block fails.
        while (!result.isCompleted) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
        // await rethrows the block's exception or the timeout, so failures surface in the test.
        return runBlocking { result.await() }
    }

    @Before
    fun setUp() {
        // Moves the shadow clock forward by its gap to real time, so virtual time agrees with
        // System.currentTimeMillis, which the hour check below uses.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - ShadowSystem.currentTimeMillis()))
        val settings = component.preferencesDataSource.get() as SettingsRepository
        // Waits until first-run settings are in place before any test builds a view model.
        turning { settings.settingsFlow.first { it.wasFirstTimeSettings } }
    }

    @After
    fun tearDown() {
        Host.resetApp()
    }

    @Test
    fun theMapOpensOnTheLastLocationWithoutAMarker() {
        // The last fix the location provider kept.
        (component.mainRepository.get() as LocationRepository).sharedLocationManager.lastLocation =
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.2; longitude = 16.4 }
        // location starts as null until the stored fix is read, so the first non-null state is
        // taken.
        val state = turning { model<MapViewModel>(15).location.first { it != null } }!!
        assertEquals(LatLng(48.2, 16.4), state.location)
        assertEquals(null, state.address)
    }

    /** Long-presses [point] on the map and opens its sheet as MapScreen does; gives the sheet's model and loaded details. */
    private fun pressed(): Pair<MeasurementViewModel, MapWeatherData> {
        val map = model<MapViewModel>(15)
        map.onMapLongClicked(point)
        // The long click selects asynchronously; the first non-null address is the selected point.
        val selected = turning { map.address.first { it != null } }!!
        val sheet = model<MeasurementViewModel>(13)
        // DelayedEmitJob is run directly with the selected point, then the sheet's state is
        // awaited until details are loaded.
        return sheet to turning { DelayedEmitJob(sheet, selected).run(); sheet.uiState.first { it.details != null }.details!! }
    }

    @Test
    fun longPressShowsThePointsWeatherInTheSheet() {
        val details = pressed().second
        assertEquals(rows, details.weatherDetails.map { it.conditionTitle })
        // Truncates to the start of the hour: 10:47:12 becomes 10:00:00 in epoch ms, the hour
        // whose pressure LocalServer is asked for.
        val hour = System.currentTimeMillis() / 3_600_000L * 3_600_000L
        assertEquals(LocalServer.pressureAt(47.0, 8.0, hour).toFloat(), details.loadedWeatherData.seaLevelPressure!!, 0.06f)
        assertEquals(LocalServer.elevationAt(47.0, 8.0).toFloat(), details.loadedWeatherData.elevation!!, 0.06f)
    }

    @Test
    fun savingThePointPutsItsReadingInHistory() {
        val (sheet, details) = pressed()
        // Saves exactly the measurement the sheet loaded, so its sea-level value can be matched in
        // history.
        turning { SaveMeasurementJob(sheet, details.measurement).run() }
        val history = component.sessionManager.get() as BarometerRepository
        // From the epoch to one second ahead, so the range covers anything saved during the test.
        val saved = turning { history.getItemsInRange(Date(0), Date(System.currentTimeMillis() + 1000)) }
        assertEquals(listOf(details.loadedWeatherData.seaLevelPressure), saved.map { it.value })
        assertEquals(47.0, saved.single().latitude, 0.0)
    }

    @Test
    @Config(shadows = [DeviceGeocoder::class])
    fun aSearchedPlaceIsSelectedTheMapGoesThereAndTheSheetNamesIt() {
        val map = model<MapViewModel>(15)
        // The DeviceGeocoder shadow answers this query with the coordinates checked below.
        map.search("graz")
        // Waits for a state that carries an address, not just a camera location.
        val state = turning { map.location.first { it?.address != null } }!!
        val graz = LatLng(47.0707, 15.4395)
        assertEquals(graz, state.address)
        assertEquals(graz, state.location)
        val sheet = model<MeasurementViewModel>(13)
        val details = turning { DelayedEmitJob(sheet, graz).run(); sheet.uiState.first { it.details != null }.details!! }
        assertEquals("Graz, Austria", details.cityName)
    }

    @Test
    fun theDetailsScreenShowsThePointsRows() {
        // The details model reads its point from the saved-state keys latitude and longitude.
        val details = model<WeatherViewModel>(14, "latitude" to 47.0, "longitude" to 8.0)
        // cards first emits the Loading object, which is skipped by identity.
        val card = turning { details.cards.first { it !== Loading } }.settings
        assertEquals(rows, card.items.map { it.conditionTitle })
        assertEquals(LocalServer.elevationAt(47.0, 8.0).toFloat(), card.data!!.elevation!!, 0.06f)
    }
}
