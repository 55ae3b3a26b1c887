/*
 * Asks the owner's network source for the altitude at the given coordinates, returning the first
 * non-null result, or null once every attempt has failed.
 */
package altitude

import kotlinx.coroutines.delay
import app.logging.Logger

// Tries up to 10 times, waiting one second between failed attempts.
internal suspend fun NetworkAltitudeFetcher(owner: AltitudeProvider, latitude: Double, longitude: Double): Float? {
    var attempt = 0
    while (attempt < 10) {
        // A thrown exception counts as a failed attempt, the same as a null value.
        val altitude = try {
            owner.networkSource.fetchAltitude(false, latitude, longitude).getOrNull()
        } catch (e: Exception) {
            null
        }
        // Logs every attempt, including the ones that return null.
        Logger.log("getNetworkAltitude", "===== $latitude $longitude $altitude")
        if (altitude != null) return altitude
        delay(1000L)
        attempt++
    }
    return null
}
