/*
 * Groups the pressure, measurement and temperature units that are used together for display.
 */
package app.weather.ui

import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit

data class UnitsUi(
    val pressureUnit: PressureUnit,
    val measurementUnit: MeasurementUnit,
    val temperatureUnit: TemperatureUnit
)
