package app.model

import app.gauge.GaugeData
import app.units.MeasurementUnit
import app.units.PressureUnit

/**
 * What the altimeter screen shows: the formatted altitude (null while there is none to show),
 * whether to ask for calibration, the chosen source, the place's name for the title, the units,
 * the manual sea-level pressure in hPa, whether the device has a barometer, and the gauge.
 */
data class WeatherUiState(
    val altitude: String?,
    val shouldCalibrate: Boolean,
    val isSourceChangeable: Boolean,
    val source: ParamType,
    val title: String?,
    val pressureUnit: PressureUnit,
    val unit: MeasurementUnit,
    val manualCalibration: Float?,
    val isSensorAvailable: Boolean,
    val gauge: GaugeData,
)
