package app.format

import android.content.Context
import app.altimeter.ui.UnitFormatter
import app.units.TemperatureUnit

/**
 * A temperature in °C as one text in the unit, value then unit label (defaults is the caller's
 * default mask, passed on).
 */
fun UnitFormatter.formatTemperature(context: Context, celsius: Float, unit: TemperatureUnit, defaults: Int): String =
    A4.h_2.w(this, context, celsius, unit, defaults)
