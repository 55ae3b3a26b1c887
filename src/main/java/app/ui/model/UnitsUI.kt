package app.ui.model

import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit

/**
 * Container holding units selected
 */
data class UnitsUI(
    val pressureUnit: PressureUnit,
    val measurementUnit: MeasurementUnit,
    val temperatureUnit: TemperatureUnit,
)
