package app.sensors

import app.nmea.parser.SentenceParser
import kotlinx.coroutines.CoroutineDispatcher

/** Parses the device's NMEA sentences into the shared [SensorSource]. */
class SensorRepository(
    private val source: SensorSource,
    dispatcher: CoroutineDispatcher
) {
    /** Latitude and longitude of the last GGA fix, nulls before one. */
    val position: Pair<Double?, Double?>
        get() = source.latitude to source.longitude

    /** A sentence that is malformed or fails its checksum is skipped. */
    fun parse(nmea: String) {
        val fields = try {
            SentenceParser.parse(nmea)
        } catch (e: Exception) {
            return
        }
        source.update(fields)
    }
}
