package app.preferences

import app.barometer.flow.UnitMappingCollector
import app.settings3.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The settings flow mapped to the one value [selector] picks (see UnitMappingCollector): each
 * stored settings snapshot gives one value.
 */
class MappedPreferenceFlow<T>(
    private val selector: Int,
    private val upstream: Flow<AppSettings>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(UnitMappingCollector(collector, selector))
    }
}
