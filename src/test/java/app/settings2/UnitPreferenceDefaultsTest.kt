/*
 * Checks the units UnitPreferenceDefaults writes into default shared preferences when constructed.
 * The default locale decides them, and a value already stored is not replaced. unitsFor reads each
 * unit as its enum ordinal, or -1 if nothing was written.
 */
package app.settings2

import android.content.Context
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.barometer.legacypreferences.MeasurementUnit
import com.quanoria.android.barometer.legacypreferences.PressureUnit
import com.quanoria.android.barometer.legacypreferences.TemperatureUnit
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UnitPreferenceDefaultsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so every read fetches the preferences again after construction.
     */
    private val stored get() = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * The locale at construction, restored after each test because unitsFor changes the process
     * default.
     */
    private val saved = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(saved)

    private fun unitsFor(locale: Locale): Triple<Int, Int, Int> {
        Locale.setDefault(locale)
        // Constructed only for its effect on the stored preferences.
        UnitPreferenceDefaults(context)
        return Triple(
            stored.getInt("preferences_pressure_unit", -1),
            stored.getInt("preferences_measurement_unit", -1),
            stored.getInt("preferences_temperature_unit", -1),
        )
    }

    @Test
    fun usLocaleStartsWithInchesOfMercuryImperialAndFahrenheit() {
        assertEquals(
            Triple(PressureUnit.IN_HG.ordinal, MeasurementUnit.IMPERIAL.ordinal, TemperatureUnit.FAHRENHEIT.ordinal),
            unitsFor(Locale.US),
        )
    }

    @Test
    fun metricLocaleStartsWithMillibarMetricAndCelsius_andTheChoiceIsMadeOnlyOnce() {
        assertEquals(
            Triple(PressureUnit.MILLIBAR.ordinal, MeasurementUnit.METRIC.ordinal, TemperatureUnit.CELSIUS.ordinal),
            unitsFor(Locale.GERMANY),
        )
        // a later start in another locale keeps what was chosen first
        assertEquals(PressureUnit.MILLIBAR.ordinal, unitsFor(Locale.US).first)
    }
}
