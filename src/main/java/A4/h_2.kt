// The app's R8-merged holder A4.h_2: a cached icon and value formatters; CoroutineContext.plus hands on.
package A4

import android.content.Context
import androidx.compose.ui.graphics.vector.ImageVector
import app.altimeter.ui.UnitFormatter
import app.units.PressureUnit
import app.units.TemperatureUnit
import kotlin.coroutines.CoroutineContext

object h_2 {
    /** The icon, built on first use and kept. */
    @JvmField
    var c: ImageVector? = null

    /** context + element. */
    @JvmStatic
    fun S(context: CoroutineContext, element: CoroutineContext): CoroutineContext = context.plus(element)

    /** A pressure in hPa as its value text and unit label in the unit. */
    @JvmStatic
    fun v(display: UnitFormatter, context: Context, unit: PressureUnit, hpa: Float): Pair<String, String> =
        Pair(display.formatPressureValue(hpa, unit), display.pressureUnitLabel(unit))

    /** A temperature in °C as text in the unit: value, then unit. */
    @JvmStatic
    fun w(display: UnitFormatter, context: Context, celsius: Float, unit: TemperatureUnit, defaults: Int): String {
        val (value, label) = display.formatTemperature(context, celsius, unit)
        return value + label
    }
}
