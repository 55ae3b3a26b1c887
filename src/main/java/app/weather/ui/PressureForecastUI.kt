package app.weather.ui

import app.model.AutosaveNotification

/**
 * Trend and its texts may be null; both forecasts are always set.
 */
data class PressureForecastUI(
    val trend: AutosaveNotification?,
    val trendShortDescription: String?,
    val description: String?,
    val hourlyForecast: ForecastData,
    val dailyForecast: ForecastData
)
