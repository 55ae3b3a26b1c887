/*
 * Hands a single forecast item to owner.handleWeather and waits for it.
 */
package app.weather3

import app.forecast.ForecastItem

class HandleForecastSuspend(private val owner: WidgetUpdater) {
    suspend fun run(location: ForecastItem) {
        owner.handleWeather(location)
    }
}
