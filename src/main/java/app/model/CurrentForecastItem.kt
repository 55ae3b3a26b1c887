package app.model

/** One point of the stored forecast: sea-level and ground pressure in hPa at [timestamp] (ms). */
data class CurrentForecastItem(val msl: Float, val ground: Float, val timestamp: Long)
