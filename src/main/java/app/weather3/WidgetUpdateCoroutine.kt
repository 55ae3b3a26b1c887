package app.weather3

import kotlinx.coroutines.flow.collectLatest

/** Collects weather data and hands each item to [WidgetUpdater.handleWeather]. */
class WidgetUpdateCoroutine(private val updater: WidgetUpdater) {
    suspend fun run() {
        val base = updater
        val weatherDataFlow = base.weatherRepository.weatherData
        // collectLatest cancels an unfinished handleWeather whenever newer weather data arrives.
        weatherDataFlow.collectLatest { base.handleWeather(it) }
    }
}
