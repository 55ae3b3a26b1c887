/*
 * Builds a single forecast item for one fixed coordinate pair and emits it to the collector. It
 * uses the given altitude or fetches one on the IO dispatcher, then fetches a network result from
 * the weather repository, looks up an address label and hands all of these to the provider's
 * conversion. Each stage has its own try block. An exception in any stage emits null and returns,
 * so the collector receives either the item or null.
 */
package app.flow3

import app.forecast.ForecastItem
import app.logging.Logger
import app.forecast.SensorSample
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class CoordinateSaver(
    private val initialValue: Float?,
    private val provider: LocationProvider,
    private val coordinates: Pair<Double, Double>,
) {

    suspend fun collect(collector: FlowCollector<ForecastItem?>) {
        var latestValue: Float?
        val pendingResult: Result<SensorSample?>
        try {
            Logger.log("SaveCoordinates", "1")
            latestValue = initialValue
            // The altitude is fetched only when no initial value was given; if the fetch itself
            // returns null, null is passed on.
            if (latestValue == null) {
                val altitude = withContext(Dispatchers.IO) {
                    provider.altitudeProvider.fetchAltitude(
                        coordinates.first,
                        coordinates.second
                    )
                }
                latestValue = altitude
            }
        } catch (e: Exception) {
            collector.emit(null)
            return
        }

        try {
            Logger.log("SaveCoordinates", "2 $latestValue")
            // A failed Result does not throw here; getOrNull below turns it into a null input for
            // the conversion.
            pendingResult = provider.weatherRepository.fetchFromNetwork(
                coordinates.first,
                coordinates.second
            )
        } catch (e: Exception) {
            collector.emit(null)
            return
        }

        val item: ForecastItem?
        try {
            Logger.log("SaveCoordinates", "3 ${pendingResult.isSuccess}")
            val label = provider.address.lookup(coordinates.first, coordinates.second)
            Logger.log("SaveCoordinates", "4 ${label?.label()}")
            item = provider.toForecastItem(
                pendingResult = pendingResult.getOrNull(),
                altitudeValue = latestValue,
                lat = coordinates.first,
                lon = coordinates.second,
                address = label
            )
        } catch (e: Exception) {
            collector.emit(null)
            return
        }
        // Emitted outside the try, so an exception from the collector here is not turned into a
        // null emission.
        collector.emit(item)
    }
}
