package app.weather3

import kotlinx.coroutines.flow.collectLatest

class CollectForecastSuspend(private val owner: WidgetUpdater) {
    suspend fun run() {
        // Suspends until barometerAltitudeFlow completes; the newest reading wins.
        owner.altitudeRepository.barometerAltitudeFlow.collectLatest(
            EmitUiUpdateSuspend(owner)::run
        )
    }
}
