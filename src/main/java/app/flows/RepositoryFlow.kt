package app.flows

import app.location.LocationRepository
import app.location.LogThrottleCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Runs [upstream] through the repository's collector: kind 3 parses NMEA frames, any other kind throttles locations. */
class RepositoryFlow(
    private val kind: Int,
    private val upstream: Flow<Any?>,
    private val repository: LocationRepository
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(LogThrottleCollector(collector, repository, if (kind == 3) 0 else 1))
    }
}
