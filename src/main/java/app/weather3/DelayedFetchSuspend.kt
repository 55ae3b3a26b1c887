/*
 * Feeds forecasts to owner.handleWeather: the delayed flow when a barometer is present, otherwise
 * the plain forecast flow.
 */
package app.weather3

import kotlinx.coroutines.flow.collectLatest

class DelayedFetchSuspend(private val owner: WidgetUpdater) {
    suspend fun run() {
        val barometerRepository = owner.barometerRepository
        val armed = barometerRepository.pressureMonitor.hasBarometer
        val flow = if (armed) {
            barometerRepository.delayedForecastFlow(null, 20000L)
        } else {
            barometerRepository.forecastFlow()
        }
        // A handler still running is cancelled when a newer forecast arrives.
        flow.collectLatest(HandleForecastSuspend(owner)::run)
    }
}
