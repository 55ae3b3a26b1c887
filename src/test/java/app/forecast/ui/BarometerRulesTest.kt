package app.forecast.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.altimeter.ui.Alerter
import app.barometer.flow.SettingsRepository
import app.di.ComponentApp
import app.forecast.ForecastItem
import app.forecast.ForecastPoint
import app.gauge.GaugeData
import app.location.LocationRepository
import app.preferences.BarometerRepository
import app.units.PressureUnit
import app.weather3.WidgetUpdater
import com.tallelix.coreui.gauge.GaugeType
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The barometer screen's rules through its view model as the DI builds it (ViewModelFactory case 5), sea level. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class BarometerRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val component = (context as ComponentApp).component
    private val settings get() = component.preferencesDataSource.get() as SettingsRepository
    private val updater get() = component.homeViewModel.get() as WidgetUpdater
    private lateinit var model: TrackerViewModel

    @Before
    fun setUp() = runBlocking {
        Locale.setDefault(Locale.US)
        (context as ComponentApp).startedSettings()
        model = TrackerViewModel(
            component.sessionManager.get() as BarometerRepository, updater, settings, component.adFlags.get() as Alerter,
            component.mainRepository.get() as LocationRepository, component.createUnitFormatter(), context, SavedStateHandle(mapOf("type" to 0)),
        )
    }

    @After
    fun tearDown() = (context as ComponentApp).stop()

    /** Sea level 1013 hPa and ground 1005 hPa, with one forecast step a day ahead (past every trend span). */
    private fun current(later: Float) = ForecastItem(1013f, 1005f, 60f, 15f, 48.2, 16.4, null, null, null,
        Pair(listOf(ForecastPoint(System.currentTimeMillis() + 86_400_000L, later, later - 8f)), emptyList()), null)

    /** The barometer as shown once the screen's unit is [unit]. */
    private suspend fun shownIn(unit: PressureUnit) = run {
        settings.setPressureUnit(unit)
        withTimeout(5_000) { model.barometer.first { it?.pressureReading?.second == model.eventSink.pressureUnitLabel(unit) }!! }
    }

    /** Rising when the forecast step is higher, steady when equal to two decimals, falling when lower. */
    @Test
    fun trendComparesTheCurrentPressureWithTheForecastStep() = runBlocking {
        val shown = listOf(1015f, 1013.004f, 1010f).map { later ->
            updater.weatherFlow.value = current(later)
            val forecast = withTimeout(5_000) { model.forecast.first { it.weeklyForecast.entries.singleOrNull()?.pressure == later } }
            forecast.trendShortDescription + ": " + forecast.description!!.substringAfter(" pressure ").substringBefore(" to ").substringBefore(" at ")
        }
        assertEquals(listOf("Rising: will rise", "Steady: will stay", "Falling: will drop"), shown)
    }

    /** The gauge's range and value follow the pressure unit; 1013 hPa sea level in each. */
    @Test
    fun gaugeRangeFollowsThePressureUnit() = runBlocking {
        updater.weatherFlow.value = current(1013f)
        val collecting = launch { model.barometer.collect {} }
        val gauges = PressureUnit.entries.map { shownIn(it).gauge }
        collecting.cancel()
        fun gauge(min: Float, max: Float, decimals: Boolean, value: Float) = GaugeData(GaugeType.BAROMETER, min, max, decimals, value)
        assertEquals(listOf(gauge(955f, 1065f, false, 1013f), gauge(0.955f, 1.065f, true, 1013f * 0.001f), gauge(955f, 1065f, false, 1013f),
            gauge(95.5f, 106.5f, false, 1013f * 0.1f), gauge(720f, 800f, false, 1013f * 0.75f), gauge(13.5f, 15.5f, true, 1013f * 0.01450377f),
            gauge(28f, 32f, true, 1013f * 0.02952998f)), gauges)
    }

    /** A calibration typed in the shown unit is stored in hPa as the offset from the ground pressure (1005 hPa). */
    @Test
    fun calibrationTypedInEachUnitIsStoredAsAnOffsetInHectopascals() = runBlocking {
        updater.weatherFlow.value = current(1013f)
        val collecting = launch { model.barometer.collect {} }
        val offsets = PressureUnit.entries.map { unit ->
            shownIn(unit)
            model.calibrate("")
            withTimeout(5_000) { model.barometer.first { it?.manualCalibration == null } }
            model.calibrate(model.eventSink.formatPressureValue(1010f, unit))
            withTimeout(5_000) { updater.calibrationFlow.first { it != null }!! }
        }
        collecting.cancel()
        offsets.forEach { assertEquals(offsets.toString(), 5f, it, 0.2f) }
    }
}
