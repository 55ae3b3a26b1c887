/*
 * Checks UnitFormatter's strings under the US locale: the digits shown for one hPa value in each
 * unit, and altitudes truncated to whole metres or feet.
 */
package app.altimeter.ui

import androidx.test.core.app.ApplicationProvider
import app.units.PressureUnit
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The barometer shows hPa readings in the chosen unit: each unit's factor and precision. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PressureConversionTest {
    @Before
    fun locale() = Locale.setDefault(Locale.US)

    @Test
    fun hectopascalsShownInEachUnit() {
        val formatter = UnitFormatter(ApplicationProvider.getApplicationContext())
        val shown = PressureUnit.entries.map { formatter.formatPressureValue(1013.25f, it) }
        // The expected strings follow the order of PressureUnit.entries; reordering or adding a
        // unit changes this list.
        assertEquals(listOf("1013.25", "1.013", "1013.25", "101.33", "759.94", "14.70", "29.92"), shown)
    }

    /** The altimeter shows whole metres, or feet at 3.28084 a metre, truncated. */
    @Test
    fun altitudeShownInMetresOrFeet() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val formatter = UnitFormatter(context)
        assertEquals("95 m AMSL", formatter.formatAltitude(context, 95.9f, app.units.MeasurementUnit.METRIC))
        // 95.9 m is shown as 95, and 95.9 × 3.28084 ≈ 314.6 ft is shown as 314.
        assertEquals("314 ft AMSL", formatter.formatAltitude(context, 95.9f, app.units.MeasurementUnit.IMPERIAL))
    }
}
