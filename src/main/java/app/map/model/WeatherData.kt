package app.map.model

import app.forecast.WeatherPoint
import app.model.BarometricData
import java.util.Date
import kotlin.math.ln
import kotlin.math.pow

/**
 * Weather at one map point: sea-level pressure (hPa), temperature (°C) and the later steps from the
 * forecast, the elevation (m) from the elevation service; ground pressure and boiling point follow
 * from them.
 */
class WeatherData(
    val latitude: Double?,
    val longitude: Double?,
    val seaLevelPressure: Float?,
    val temperature: Float?,
    val elevation: Float?,
    val forecast: List<WeatherPoint>,
) {
    /** Sea-level pressure reduced to the elevation with the temperature lapse rate, in hPa. */
    val groundPressure: Float? =
        if (seaLevelPressure == null || temperature == null || elevation == null) null
        else (seaLevelPressure * (1 - 0.0065 * elevation / (temperature + 273.15 + 0.0065 * elevation)).pow(5.257)).toFloat()

    /** Boiling point of water at the ground pressure, in °F (49.161 ln(inHg) + 44.932). */
    val boilingPoint: Float? = groundPressure?.let { (49.161 * ln(it * 0.0295300) + 44.932).toFloat() }

    /** The reading a save stores: the sea-level pressure with the place and weather. */
    fun toMeasurement(address: String?): BarometricData = BarometricData(
        0L, Date(), seaLevelPressure ?: 0f, address, latitude ?: 0.0, longitude ?: 0.0,
        elevation, temperature, null, false, null, null, null, null
    )
}
