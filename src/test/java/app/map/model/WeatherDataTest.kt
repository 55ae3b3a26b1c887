/*
 * Checks WeatherData's derived ground pressure and boiling point. At zero elevation ground
 * pressure equals sea-level pressure and water boils at 212 °F; higher ground lowers both, and a
 * missing elevation leaves both null.
 */
package app.map.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WeatherDataTest {
    /**
     * Position and list are fixed, so only pressure, temperature and elevation vary between cases.
     */
    private fun point(msl: Float?, temperature: Float?, elevation: Float?) =
        WeatherData(50.0, 20.0, msl, temperature, elevation, emptyList())

    @Test
    fun groundPressureAndBoilingPointFollowTheElevation() {
        val seaLevel = point(1013.25f, 15f, 0f)
        assertEquals(1013.25f, seaLevel.groundPressure!!, 0.01f)
        assertEquals(212.0f, seaLevel.boilingPoint!!, 0.1f)
        // 1500 m at 15 °C: about 850.6 hPa, where water boils near 203.4 °F (95.2 °C).
        val mountain = point(1013.25f, 15f, 1500f)
        assertEquals(850.6f, mountain.groundPressure!!, 0.5f)
        assertEquals(203.4f, mountain.boilingPoint!!, 0.2f)
    }

    @Test
    fun withoutElevationThereIsNoGroundPressureNorBoilingPoint() {
        val data = point(1013.25f, 15f, null)
        assertNull(data.groundPressure)
        assertNull(data.boilingPoint)
    }
}
