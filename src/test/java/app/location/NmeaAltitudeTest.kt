/*
 * Tests LocationProvider's NMEA handling, the location flow's GPS altitude and
 * PressureCollectJob's change filter. The provider writes through a SensorRepository over a shared
 * SensorSource, so a parsed GGA sentence shows up in that source's latitude and longitude. The
 * second test feeds fixes and NMEA sentences through the shadow LocationManager until the location
 * flow yields an accurate fix. The last test collects a fixed pressure sequence through a 0.5 hPa
 * band.
 */
package app.location

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.model.LocationData
import app.barometer.PressureCollectJob
import app.sensors.SensorRepository
import app.sensors.SensorSource
import app.sources.Sources
import app.di.ComponentApp
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class NmeaAltitudeTest {
    /**
     * This source is shared with the provider, which is why the coordinates of a parsed sentence
     * can be read from it.
     */
    private val source = SensorSource()
    private val provider = LocationProvider(ApplicationProvider.getApplicationContext(), SensorRepository(source, Dispatchers.IO), Dispatchers.IO)

    @Test
    fun readsTheAltitudeOfGpggaSentencesOnly() {
        // The altitude is the GGA field after the HDOP, here 545.4 with unit M.
        assertEquals(545.4f, provider.parseAltitude("\$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47")!!, 0f)
        // The fix also reaches the shared source: 48°07.038' N, 11°31.000' E.
        assertEquals(48.1173, source.latitude!!, 1e-4)
        assertEquals(11.5167, source.longitude!!, 1e-4)
        // Each of the following returns null: a GNGGA talker, an empty altitude field, a
        // non-numeric altitude and an RMC sentence.
        assertNull(provider.parseAltitude("\$GNGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*59"))
        assertNull(provider.parseAltitude("\$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,,M,46.9,M,,*69"))
        assertNull(provider.parseAltitude("\$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,high,M,46.9,M,,*67"))
        assertNull(provider.parseAltitude("\$GPRMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W*6A"))
    }

    /** The repository's location flow runs on an IO thread: the NMEA listener it registers there still hears the sentences. */
    @Test
    fun aGgaSentenceThroughTheLocationManagerGivesTheGpsAltitude() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val sources = Sources(context)
        // The collector starts before any feeding, so the first accurate fix is not missed.
        val fix = async { sources.locations.locationFlow.map { it as LocationData }.first { it.isAccurate } }
        val manager = shadowOf(context.getSystemService(LocationManager::class.java))
        withTimeout(20_000) {
            while (!fix.isCompleted) {
                val now = System.currentTimeMillis()
                // The fix reports 520 m but the sentence says 200 m. The assertion expects 200, so
                // the altitude comes from the NMEA sentence.
                manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.1; longitude = 11.5; altitude = 520.0; accuracy = 5f; time = now })
                manager.simulateNmeaMessage("\$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,200.0,M,46.9,M,,*45", now)
                // Idling the main looper delivers the queued location and NMEA callbacks.
                shadowOf(Looper.getMainLooper()).idle()
                delay(100)
            }
        }
        assertEquals(200.0, fix.await().gpsAltitude, 0.0)
    }

    @Test
    fun passesPressureChangesOnlyOutsideTheBandAroundTheLastPassedValue() = runBlocking {
        val passed = ArrayList<Float>()
        // The second argument is the half-width of the band. After 999.9 passes, the band is
        // 999.4–1000.4, so 1001.2 passes as well.
        PressureCollectJob(flowOf(1000f, 1000.3f, 1000.6f, 1000.2f, 999.9f, 1001.2f), 0.5f)
            .invoke(FlowCollector { passed.add(it) })
        // 1000.3 lies within 1000 ± 0.5; after 1000.6 the band is 1000.1-1001.1, so 1000.2 drops too.
        assertEquals(listOf(1000f, 1000.6f, 999.9f, 1001.2f), passed)
    }
}
