package app.forecast

/** One later forecast step: its time in epoch milliseconds and the values at that time. */
data class WeatherPoint(
    val time: Long,
    val pressure: Float,
    val temperature: Float,
    val cloudArea: Float?,
    val humidity: Float?,
    val windDirection: Float?,
    val windSpeed: Float?
)
