package app.weather.ui

/**
 * A pressure series for the forecast charts: its points and the label shown with it (the unit).
 */
data class ForecastData(val entries: List<ForecastEntry>, val label: String)

/** One forecast point: time in milliseconds and pressure in hPa. */
data class ForecastEntry(val time: Long, val pressure: Float)
