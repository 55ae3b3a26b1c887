/*
 * Serves as a flow collector whose behaviour depends on kind. Kind 0 takes NMEA sentences, tries
 * to parse the known sentence types and runs a parser update. It then publishes the parser state
 * on the repository's status flow and emits nothing downstream. Any other kind passes locations on
 * at most once per second, using the repository's lastLogMillis as the shared timestamp.
 */
package app.location

import app.mapping.ParserUpdate
import app.model.LocationData
import app.nmea.SentenceType
import app.nmea.parser.SentenceParser
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@Suppress("UNUSED_VARIABLE", "DEPRECATION")
class LogThrottleCollector(
    val downstream: FlowCollector<Any?>,
    val repository: LocationRepository,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val nmea = value as String
                val parser = repository.nmeaParser
                val normalized = nmea.trim()
                // A type name that is not a SentenceType makes valueOf throw, and runCatching
                // turns that into null, which takes the empty branch.
                val type = runCatching { SentenceType.valueOf(SentenceType.typeName(normalized)) }.getOrNull()
                when (type) {
                    SentenceType.BOD, SentenceType.GGA, SentenceType.GLL,
                    SentenceType.GRS, SentenceType.RMC, SentenceType.VTG -> {
                        try {
                            SentenceParser.parse(nmea)
                        } catch (e: Exception) {
                            // a sentence that fails to parse is skipped
                        }
                    }
                    else -> {}
                }
                // The update is launched for every sentence and joined, so the state emitted
                // next reflects it.
                parser.scope.launch(block = ParserUpdate(parser)).join()
                val state = parser.state
                repository.statusFlow.emit(state)
            }
            else -> {
                val location = value as LocationData?
                val now = System.currentTimeMillis()
                // Example: with lastLogMillis at 5000, a value at 5800 is dropped, and one at 6000
                // passes and moves the mark to 6000.
                val result = if (now - repository.lastLogMillis >= 1000L) {
                    repository.lastLogMillis = now
                    println("=============== TCP_IP CLIENT =============== emit $location")
                    location
                } else {
                    null
                }
                // Throttled values and null locations both end up here as null, so neither is
                // emitted.
                if (result != null) {
                    downstream.emit(result)
                }
            }
        }
    }
}
