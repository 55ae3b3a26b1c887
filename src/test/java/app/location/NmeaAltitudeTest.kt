package app.location

import androidx.test.core.app.ApplicationProvider
import app.barometer.PressureCollectJob
import app.sensors.SensorRepository
import app.sensors.SensorSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NmeaAltitudeTest {
    private val source = SensorSource()
    private val provider = LocationProvider(ApplicationProvider.getApplicationContext(), SensorRepository(source, Dispatchers.IO), Dispatchers.IO)

    @Test
    fun readsTheAltitudeOfGpggaSentencesOnly() {
        assertEquals(545.4f, provider.parseAltitude("\$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47")!!, 0f)
        // The fix also reaches the shared source: 48°07.038' N, 11°31.000' E.
        assertEquals(48.1173, source.latitude!!, 1e-4)
        assertEquals(11.5167, source.longitude!!, 1e-4)
        assertNull(provider.parseAltitude("\$GNGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*59"))
        assertNull(provider.parseAltitude("\$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,,M,46.9,M,,*69"))
        assertNull(provider.parseAltitude("\$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,high,M,46.9,M,,*67"))
        assertNull(provider.parseAltitude("\$GPRMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W*6A"))
    }

    @Test
    fun passesPressureChangesOnlyOutsideTheBandAroundTheLastPassedValue() = runBlocking {
        val passed = ArrayList<Float>()
        PressureCollectJob(flowOf(1000f, 1000.3f, 1000.6f, 1000.2f, 999.9f, 1001.2f), 0.5f)
            .invoke(FlowCollector { passed.add(it) })
        // 1000.3 lies within 1000 ± 0.5; after 1000.6 the band is 1000.1-1001.1, so 1000.2 drops too.
        assertEquals(listOf(1000f, 1000.6f, 999.9f, 1001.2f), passed)
    }
}
