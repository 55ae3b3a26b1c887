package app.forecast

/**
 * The weather at one place, mapped from a forecast: the current values from its first step, today's
 * temperature range and the later steps as [hourly] points.
 */
class SensorSample {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var timestamp: Long = 0L
    var pressure: Float = 0f
    var temperature: Float = 0f
    var hourly: List<WeatherPoint> = emptyList()
    var minTemperature: Float? = null
    var maxTemperature: Float? = null
    var precipitation: Float? = null
    var cloudArea: Float? = null
    var cloudAreaHigh: Float? = null
    var cloudAreaLow: Float? = null
    var cloudAreaMedium: Float? = null
    var dewPoint: Float? = null
    var fogArea: Float? = null
    var humidity: Float? = null
    var uvIndex: Float? = null
    var windDirection: Float? = null
    var windSpeed: Float? = null
    var symbolResId1Hour: Int? = null
    var symbolResId12Hours: Int? = null
}
