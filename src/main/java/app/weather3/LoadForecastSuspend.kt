/*
 * Maps each trend reading list through AltitudeDomain.analyze with the MODEL bias and emits the
 * result on _altitudeFlow.
 */
package app.weather3

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class LoadForecastSuspend(private val owner: WidgetUpdater) {
    suspend fun run() {
        owner.barometerRepository.trendFlow()
            .map { readings -> AltitudeDomain.analyze(readings, pressureBias = BiasValues.MODEL) }
            .collectLatest(EmitEventSuspend(owner)::run)
    }
}
