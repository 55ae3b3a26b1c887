package app.ui.model

import android.content.Context
import app.altimeter.ui.UnitFormatter
import app.chart2.HistoryDataType
import app.format.formatTemperature
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import kotlin.math.pow

/**
 * Text of one reading's value for a history data type, in the chosen units.
 */
object ReadingFormatter {
    /**
     * pressure is the stored (sea-level) pressure; without a given groundPressure, the ground value
     * is worked out from it with the elevation and temperature. A missing value gives "-".
     */
    fun formatReading(
        type: HistoryDataType,
        formatter: UnitFormatter,
        context: Context,
        pressureUnit: PressureUnit,
        measurementUnit: MeasurementUnit,
        temperatureUnit: TemperatureUnit,
        pressure: Float,
        groundPressure: Float?,
        elevation: Float?,
        temperature: Float?,
    ): String = when (type) {
        HistoryDataType.MSL_PRESSURE -> formatter.formatPressure(context, pressureUnit, pressure)
        HistoryDataType.PRESSURE -> (groundPressure ?: elevation?.let { h ->
            temperature?.let { t -> (pressure * (1 - 0.0065 * h / (t + 273.15 + 0.0065 * h)).pow(5.257)).toFloat() }
        })?.let { formatter.formatPressure(context, pressureUnit, it) } ?: "-"
        HistoryDataType.ALTITUDE -> elevation?.let { formatter.formatAltitude(context, it, measurementUnit) } ?: "-"
        HistoryDataType.TEMPERATURE -> temperature?.let { formatter.formatTemperature(context, it, temperatureUnit, 24) } ?: "-"
    }
}
