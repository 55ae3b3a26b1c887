/*
 * Forwards each average-altitude reading to averageState, dropping an unfinished emit when a newer
 * reading arrives.
 */
package app.weather3

import kotlinx.coroutines.flow.collectLatest

class CollectWeatherSuspend(private val owner: WidgetUpdater) {
    suspend fun run() {
        owner.altitudeRepository.averageAltitudeFlow().collectLatest(
            EmitSensorReadingSuspend(owner)::run
        )
    }
}
