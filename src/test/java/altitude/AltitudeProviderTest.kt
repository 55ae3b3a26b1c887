/*
 * Checks which sea-level pressure the altitude source uses, and the altitude it derives, by
 * feeding a fake barometer and GPS fixes under Robolectric. A manual sea-level value is used
 * first, then a derived entry together with the cached temperature, then the cached forecast
 * pressure. A last test checks that the Average flow emits only averaged readings, which stay
 * constant under constant input. Each test runs against the local server, with a barometer sensor,
 * the fine-location permission and the barometer feature set up before Sources is built.
 */
package altitude

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.forecast.SensorSample
import app.reading.AltitudeSource
import app.reading.SensorReading
import app.di.ComponentApp
import app.sources.Sources
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowSystemClock
import server.LocalServer
import java.time.Duration
import kotlin.math.pow

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class AltitudeProviderTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private lateinit var sources: Sources
    /**
     * One shadow pressure sensor serves the whole test: it is registered with the sensor manager,
     * and every fed event names it.
     */
    private val sensor = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE)

    @Before
    fun setUp() {
        LocalServer.start()
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_BAROMETER, true)
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager).addSensor(sensor)
        sources = Sources(context)
    }

    @After
    fun tearDown() = LocalServer.stop()

    /** Feeds [hPa] and a fix at 50° N 20° E until the barometer altitude comes. */
    private fun barometerAltitude(hPa: Float): SensorReading = runBlocking {
        // The collector starts before any event is fed; feedUntil stops once this collector holds
        // the first non-null altitude.
        val reading = async { sources.altitude.barometerAltitudeFlow.filterNotNull().first() }
        feedUntil({ reading.isCompleted }, hPa)
        reading.await()
    }

    private suspend fun feedUntil(done: () -> Boolean, hPa: Float) {
        val sensorManager = shadowOf(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val locationManager = shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Feeding repeats every 100 ms until done; if no result comes within 20 s, the timeout
        // throws and the test fails.
        withTimeout(20_000) {
            while (!done()) {
                sensorManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(hPa)).build())
                locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 50.0; longitude = 20.0; altitude = 300.0; accuracy = 5f; time = System.currentTimeMillis()
                })
                // Delivers the posted sensor and location callbacks; the delay then suspends, so
                // the collecting coroutine in runBlocking can run.
                shadowOf(Looper.getMainLooper()).idle()
                delay(100)
            }
        }
    }

    @Test
    fun aManualSeaLevelPressureOverridesEverything() {
        runBlocking { sources.altitude.updateMslPressure(1000f) }
        // The manual 1000 hPa serves as the sea-level pressure although no forecast or derived
        // entry is set; the tolerance is 0.01 m.
        assertEquals(SensorManager.getAltitude(1000f, 900f), barometerAltitude(900f).altitude, 0.01f)
    }

    @Test
    fun aDerivedSeaLevelPressureUsesTheTemperature() {
        sources.weather.cachedWeather = SensorSample().apply { latitude = 50.0; longitude = 20.0; temperature = 15f; pressure = 1020f }
        sources.checker.entry = MslPressureEntry().apply { pressure = 1013.25f }
        val reading = barometerAltitude(900f)
        // (T + 273.15) * ((P0 / P)^(1 / 5.257) - 1) / 0.0065 with T 15 °C, P0 1013.25 hPa, P 900 hPa.
        val expected = (288.15 * ((1013.25 / 900.0).pow(1 / 5.257) - 1) / 0.0065).toFloat()
        assertEquals(expected, reading.altitude, 0.5f)
        assertTrue(reading.isAccurate)
    }

    /** The Average source: the GPS and barometer readings merged into its flow reach the average alone. */
    @Test
    fun theAverageFlowHoldsASteadyAverageOverSeveralReadings() {
        // The framework's clock runs on the real date, like the server's weather.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - ShadowSystem.currentTimeMillis()))
        // take(4) ends the flow after four unfiltered readings; filtered ones are skipped and do
        // not count.
        val readings = runBlocking {
            val average = async { sources.altitude.averageAltitudeFlow().filter { !it.filtered }.take(4).toList() }
            feedUntil({ average.isCompleted }, 1005f)
            average.await()
        }
        assertEquals(listOf(AltitudeSource.AVERAGE), readings.map { it.sensorType }.distinct())
        // With 1005 hPa and the same fix fed every time, all four readings must carry one altitude
        // value.
        assertEquals(1, readings.map { it.altitude }.distinct().size)
    }

    @Test
    fun withoutADerivedEntryTheForecastPressureIsSeaLevel() {
        sources.weather.cachedWeather = SensorSample().apply { latitude = 50.0; longitude = 20.0; temperature = 15f; pressure = 1020f }
        // Compared with SensorManager.getAltitude taking 1020 hPa as sea level, which is the
        // manual case's formula and not the temperature one.
        assertEquals(SensorManager.getAltitude(1020f, 900f), barometerAltitude(900f).altitude, 0.01f)
    }
}
