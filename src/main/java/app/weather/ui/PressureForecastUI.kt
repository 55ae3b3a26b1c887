/*
 * Holds a pressure trend, optional texts, and hourly and weekly forecast data for display.
 */
package app.weather.ui

import com.quanoria.android.barometer.barometer.model.PressureTrend

data class PressureForecastUi(
    val trend: PressureTrend?,
    val trendShortDescription: String?,
    val description: String?,
    val hourlyForecast: ForecastData,
    val weeklyForecast: ForecastData
)
