/*
 * Fetches a sensor sample for one location, retrying up to 20 times one second apart.
 */
package app.flow3

import app.errors.CheckFailedException
import app.forecast.SensorSample
import kotlinx.coroutines.delay

class RetryLocationFetch(
    private val provider: LocationProvider,
    private val latitude: Double,
    private val longitude: Double,
) {

    suspend fun fetch(): Result<SensorSample>? {
        // If the check on the provider's context fails, a failure is returned at once without any
        // network attempt.
        if (!com.facebook.appevents.j_2.x(provider.context)) {
            return Result.failure(CheckFailedException)
        }
        repeat(20) {
            val value = try {
                provider.weatherRepository.fetchFromNetwork(latitude, longitude).getOrNull()
            } catch (e: Exception) {
                null
            }
            // An exception, a failed Result and a null value all count as a miss; after 20 misses,
            // roughly 20 seconds of delays, null is returned rather than a failure.
            if (value != null) {
                return Result.success(value)
            }
            delay(1000)
        }
        return null
    }
}
