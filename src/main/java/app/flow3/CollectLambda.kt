/*
 * Picks a source flow by the settings flag, adds error catching and mapping, and collects it into
 * a mode-2 WeatherCollector that pairs each value with a location.
 */
package app.flow3

import app.barometer.flow.MappingFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class CollectLambda(
    val repository: ResultFlow,
) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        val latestRef = if (repository.settings.enabled) repository.location(1.0f, null) else repository.fallback()
        MappingFlow(
            13,
            FlowTransform(latestRef.catch(CatchLambda(3, null, 2)), 1)
        ).collect(WeatherCollector(repository, collector))
    }
}
