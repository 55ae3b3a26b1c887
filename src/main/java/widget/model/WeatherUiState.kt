package widget.model

import app.altimeter.ui.UnitFormatter
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit

/**
 * What a widget shows of the stored current data: weather icon, temperature, sea-level and ground
 * pressure, the time of the data, cloudiness, the forecast chart, and the units to draw it in.
 */
data class WeatherUiState(
    val conditionsResId: Int?,
    val temperature: Pair<String, String>,
    val seaLevelPressure: Pair<String, String>,
    val groundPressure: Pair<String, String>,
    val date: String,
    val cloudiness: Pair<String, String>?,
    val chartEntries: List<HistoryItem>,
    val display: UnitFormatter,
    val pressureUnit: PressureUnit,
    val temperatureUnit: TemperatureUnit,
    val measurementUnit: MeasurementUnit,
)
