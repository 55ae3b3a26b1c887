/*
 * Copies the source's five receiver fields into a new GnssInfo and stores it as the data source's
 * state, replacing the one before.
 */
package app.mapping

import app.gnss.GnssInfo
import app.sensors.SensorLocalDataSource
import kotlinx.coroutines.CoroutineScope

/** Rebuilds the receiver status from the shared source. */
class ParserUpdate(
    private val parser: SensorLocalDataSource
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = parser.source
        parser.state = GnssInfo(source.latitude, source.longitude, source.altitude, source.satellites, source.fixQuality)
    }
}
