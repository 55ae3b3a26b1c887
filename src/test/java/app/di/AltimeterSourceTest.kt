/*
 * Builds the altimeter's WeatherViewModel from the app component's singletons. It then checks how
 * the combined UI state reacts to readings pushed into the widget updater's average state. A
 * collector keeps combinedState running throughout. The test first waits for a state that allows
 * the source to change, then pushes one reading at a time and waits for the state that follows
 * each. The collector is cancelled before the app is stopped.
 */
package app.di

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.altimeter.ui.Alerter
import app.location.LocationRepository
import app.model.WeatherUiState
import app.preferences.BarometerRepository
import app.reading.AltitudeSource
import app.reading.SensorReading
import app.units.MeasurementUnit
import app.weather3.WidgetUpdater
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The altimeter's state through its view model as the DI builds it (ViewModelFactory case 2). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class AltimeterSourceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val component = (context as ComponentApp).component

    @After
    fun tearDown() = (context as ComponentApp).stop()

    /** With the average source, an average reading shows its altitude; a GPS reading in that flow asks to calibrate. */
    @Test
    fun readingOfAnotherTypeThanTheSourceAsksToCalibrate() = runBlocking {
        val settings = (context as ComponentApp).startedSettings()
        // Metric, so the expected altitude reads in metres.
        settings.setMeasurementSystem(MeasurementUnit.METRIC)
        val updater = component.homeViewModel.get() as WidgetUpdater
        val model = WeatherViewModel(component.sessionManager.get() as BarometerRepository, updater, component.mainRepository.get() as LocationRepository,
            component.createUnitFormatter(), component.adFlags.get() as Alerter, settings, context)
        // Launched in runBlocking's scope, so it must be cancelled below or runBlocking would
        // never return.
        val collecting = launch { model.combinedState.collect {} }
        // The first state from the flows (before it, the placeholder cannot change the source).
        withTimeout(5_000) { model.combinedState.first { it.isSourceChangeable } }
        // Each reading must produce a state that differs from the one before it; otherwise first()
        // times out after 5 s.
        suspend fun shownAfter(type: AltitudeSource): WeatherUiState {
            val before = model.combinedState.value
            updater.averageState.value = SensorReading(100f, true, true, false, true, type, Date())
            return withTimeout(5_000) { model.combinedState.first { it != before } }
        }
        val shown = listOf(AltitudeSource.AVERAGE, AltitudeSource.GPS).map { shownAfter(it).let { state -> state.altitude to state.shouldCalibrate } }
        collecting.cancel()
        // The average reading of 100 shows "100 m AMSL" with no calibration request; the GPS
        // reading shows no altitude and asks to calibrate.
        assertEquals(listOf("100 m AMSL" to false, null to true), shown)
    }
}
