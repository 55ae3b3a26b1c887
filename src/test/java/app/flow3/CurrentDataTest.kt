/*
 * Drives Sources' current-data and weather calls under Robolectric against a local test server.
 * setUp aligns the shadow clock with real time, starts the server, enables the barometer feature
 * and fine location, and registers a shadow pressure sensor before creating Sources. The helper
 * feeding keeps sending sensor events and GPS fixes while a suspending block waits for its result.
 * The assertions recompute the expected values from the server's own temperature, pressure and
 * elevation functions and the barometric reduction formula.
 */
package app.flow3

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
import app.barometer.data.PressureSensor
import app.di.ComponentApp
import app.sources.Sources
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowSystemClock
import server.LocalServer
import java.time.Duration
import kotlin.math.pow

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class CurrentDataTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private lateinit var sources: Sources
    /**
     * This is the same sensor instance that setUp registers and that feeding names as the source
     * of every event.
     */
    private val sensor = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE)

    @Before
    fun setUp() {
        // The framework's clock (DateUtils.isToday) runs on the real date, like the server's.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - ShadowSystem.currentTimeMillis()))
        LocalServer.start()
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_BAROMETER, true)
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager).addSensor(sensor)
        sources = Sources(context)
    }

    @After
    fun tearDown() {
        LocalServer.stop()
    }

    /** Feeds [hPa] and a fix at 50° N 20° E until [block] returns. */
    private fun <T> feeding(hPa: Float, block: suspend () -> T): T = runBlocking {
        // The block starts as an async child on runBlocking's single thread. It can only advance
        // while the loop below is suspended in delay.
        val result = async { block() }
        val sensorManager = shadowOf(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val locationManager = shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Each pass sends one reading and one fix, then idles the main looper so that listeners
        // posted to it run. If the block never completes, the timeout ends the test after 30 s.
        withTimeout(30_000) {
            while (!result.isCompleted) {
                sensorManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(hPa)).build())
                locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    // Stamping each fix with the current time keeps it fresh for whatever checks
                    // its age.
                    latitude = 50.0; longitude = 20.0; altitude = 300.0; accuracy = 5f; time = System.currentTimeMillis()
                })
                shadowOf(Looper.getMainLooper()).idle()
                delay(100)
            }
        }
        // await returns the block's value, or rethrows its exception.
        result.await()
    }

    @Test
    fun theCurrentDataJoinsPressureCalibrationLocationAltitudeAndForecast() {
        // Stores a 2 hPa calibration, so the 950 hPa sensor reading should come back as 952 hPa of
        // ground pressure.
        runBlocking { sources.calibration.userPreferences.updateData { PressureSensor(2f) } }
        val item = feeding(950f) {
            // Waits for the first item that has both weather and altitude, skipping any earlier
            // emission that lacks either one.
            sources.current.delayedForecastFlow(null, 60_000L).first { it.weather != null && it.altitude != null }
        }
        // The ground pressure is the sensor's with the calibration added.
        assertEquals(952f, item.alternatePressure!!, 0.001f)
        assertEquals(50.0, item.latitude!!, 0.0)
        // Rounds down to the start of the hour in milliseconds, for example 10:37:12 becomes
        // 10:00:00, which is the hourly step the server is asked for.
        val hour = System.currentTimeMillis() / 3_600_000L * 3_600_000L
        assertEquals(LocalServer.temperatureAt(50.0, 20.0, hour).toFloat(), item.temperature!!, 0.06f)
        // The sea-level pressure is the ground pressure raised over the altitude at that temperature.
        val altitude = item.altitude!!.toDouble()
        // Uses a lapse rate of 0.0065 K/m with the temperature in kelvin. For example, at 300 m
        // and 15 °C the factor is 1 − 1.95/290.1 ≈ 0.99328. Raising it to −5.257 gives ≈ 1.036, so
        // 952 hPa maps to about 986 hPa at sea level.
        fun reduction(celsius: Float) = 1 - 0.0065 * altitude / (celsius + 273.15 + 0.0065 * altitude)
        assertEquals(952 * reduction(item.temperature!!).pow(-5.257), item.pressure!!.toDouble(), 0.01)
        // All later forecast steps, and those of the next 24 hours, each brought down to the ground.
        val (all, day) = item.forecast!!
        // The local server's forecast yields 47 steps after now.
        assertEquals(47, all.size)
        assertTrue(day.size in 20..25)
        assertTrue(day.all { it.time <= System.currentTimeMillis() + 24 * 3_600_000L })
        val step = item.weather!!.hourly.first()
        // The point's value is the step's sea-level pressure unchanged. Its alternate is that
        // pressure brought down with the positive exponent.
        assertEquals(step.pressure, all.first().value, 0f)
        assertEquals(step.pressure * reduction(step.temperature).pow(5.257), all.first().alternate.toDouble(), 0.01)
    }

    @Test
    fun withoutABarometerTheCurrentDataComesFromTheWeatherAtTheLastFix() {
        val item = feeding(950f) {
            // The program keeps the location updates going (WidgetUpdater's location collector).
            coroutineScope {
                // The flow is collected only to keep fixes coming, until getLastLocation has one.
                // It is cancelled after the first forecast item so that coroutineScope can return.
                val fixes = launch { sources.locations.locationFlow.collect {} }
                while (sources.locations.getLastLocation() == null) delay(100)
                sources.current.forecastFlow().first().also { fixes.cancel() }
            }
        }
        val hour = System.currentTimeMillis() / 3_600_000L * 3_600_000L
        val seaLevel = LocalServer.pressureAt(50.0, 20.0, hour)
        val elevation = LocalServer.elevationAt(50.0, 20.0)
        val celsius = LocalServer.temperatureAt(50.0, 20.0, hour)
        assertEquals(seaLevel.toFloat(), item.pressure!!, 0.06f)
        assertEquals(elevation.toFloat(), item.altitude!!, 0.06f)
        // The forecast's sea-level pressure brought down to the elevation; the sensor plays no part.
        val reduction = 1 - 0.0065 * elevation / (celsius + 273.15 + 0.0065 * elevation)
        // Allows a 0.1 hPa tolerance here, since the result goes through the reduction.
        assertEquals(seaLevel * reduction.pow(5.257), item.alternatePressure!!.toDouble(), 0.1)
    }

    @Test
    fun theWeatherAtAChosenPointComesWithItsElevation() {
        // A chosen point needs no fix or sensor reading, and the pair's second value is unused.
        // The !! fails the test if the fetch returns null.
        val (weather, _) = runBlocking { sources.current.fetchWeather(47.0, 8.0) }!!
        val hour = System.currentTimeMillis() / 3_600_000L * 3_600_000L
        assertEquals(LocalServer.pressureAt(47.0, 8.0, hour).toFloat(), weather.seaLevelPressure!!, 0.06f)
        assertEquals(LocalServer.elevationAt(47.0, 8.0).toFloat(), weather.elevation!!, 0.06f)
        assertNotNull(weather.groundPressure)
        assertEquals(47, weather.forecast.size)
    }
}
