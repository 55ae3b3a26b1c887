package app.location

import android.location.Location
import app.logging.Logger
import app.model.LocationData
import app.model.LocationSourceMode
import app.util.toLocationData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** The locations of a source mode: the device's fixes with their NMEA altitude, at most one a second. */
internal class FlatMapMergeSuspend(
    private val repository: LocationRepository
) : suspend (LocationSourceMode) -> Flow<LocationData?> {
    override suspend fun invoke(mode: LocationSourceMode): Flow<LocationData?> {
        @Suppress("UNCHECKED_CAST")
        val fixes = (repository.sharedLocationManager.locationFlow as Flow<Pair<Location, Float?>>)
            .map { (location, nmeaAltitude) -> location.toLocationData(nmeaAltitude) }
        return flow { fixes.collect(LogThrottleCollector(this as kotlinx.coroutines.flow.FlowCollector<Any?>, repository, 1)) }
    }
}

/** Error handler of the location flow: the error is logged and the flow ends. */
internal class LocationFlowHandler(
    private val kind: Int
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(collector: Any?, error: Any?): Any? {
        Logger.error("LocationRepository", "location flow error " + (error as? Throwable)?.localizedMessage)
        return Unit
    }
}

/** Completion handler of the external receiver's frames. */
internal class ResponseProcessor(
    private val repository: LocationRepository
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(collector: Any?, cause: Any?): Any? {
        Logger.log("LocationRepository", "external receiver flow completed")
        return Unit
    }
}
