/*
 * Forwards each non-null barometer altitude reading to barometerState, cancelling an unfinished
 * emit when a newer reading arrives.
 */
package app.weather3

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class CollectForecastSuspend(private val owner: WidgetUpdater) {
    suspend fun run() {
        owner.altitudeRepository.barometerAltitudeFlow.filterNotNull().collectLatest(
            EmitUiUpdateSuspend(owner)::run
        )
    }
}
