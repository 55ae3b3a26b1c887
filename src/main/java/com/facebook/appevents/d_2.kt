// The app's R8-merged holder d_2 (modular version): value formatters of pressure and temperature.
package com.facebook.appevents

import android.content.Context
import app.altimeter.ui.UnitFormatter
import app.units.PressureUnit
import app.units.TemperatureUnit

object d_2 {
    /** A pressure in hPa as text in the unit. */
    @JvmStatic
    fun m(formatter: UnitFormatter, context: Context, unit: PressureUnit, hpa: Float): String =
        formatter.formatPressure(context, unit, hpa)

    /** The primary value: a pressure in hPa as text in the unit. */
    @JvmStatic
    fun l(formatter: UnitFormatter, context: Context, unit: PressureUnit, hpa: Float): String =
        formatter.formatPressure(context, unit, hpa)

    /** A temperature in °C as text in the unit: value, a space, then the unit. */
    @JvmStatic
    fun n(formatter: UnitFormatter, context: Context, celsius: Float, unit: TemperatureUnit, compact: Boolean, defaults: Int): String {
        val (value, label) = formatter.formatTemperature(context, celsius, unit)
        return "$value $label"
    }
}
