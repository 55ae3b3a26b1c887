package app.forecast

import app.location.model.GeocodeResult

/**
 * The current data at one place: the sea-level pressure and, as [alternatePressure], the ground
 * pressure (hPa, with the user's calibration), the altitude (m), the weather there and its address;
 * [forecast] holds the pressure forecast as all later steps and the steps of the next 24 hours.
 */
data class ForecastItem(
    val pressure: Float?,
    val alternatePressure: Float?,
    val altitude: Float?,
    val temperature: Float?,
    val latitude: Double?,
    val longitude: Double?,
    val address: GeocodeResult?,
    val cloudiness: Float?,
    val conditionsResId: Int?,
    val forecast: Pair<List<ForecastPoint>, List<ForecastPoint>>?,
    val weather: SensorSample?,
)

/** One forecast step: its time (epoch ms), the sea-level pressure and the ground pressure (hPa). */
data class ForecastPoint(val time: Long, val value: Float, val alternate: Float)
