package app.map.model

import app.model.BarometricData
import weather.ui.WeatherConditionsListUI

/**
 * What the marker sheet shows for a point: its place name and the formatted rows.
 */
class MapWeatherData(
    val latitude: Double,
    val longitude: Double,
    val cityName: String?,
    val weatherDetails: List<WeatherConditionsListUI>,
    val loadedWeatherData: WeatherData,
) {
    /** The reading that the save button stores. */
    val measurement: BarometricData
        get() = loadedWeatherData.toMeasurement(cityName)
}
