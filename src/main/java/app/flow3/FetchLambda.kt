/*
 * Builds the current-conditions result for a location and a sensor fix after an address lookup. It
 * returns null when the fix is skipped or when anything throws.
 */
package app.flow3

import app.place.PlaceInfo
import app.sensor.AltitudeInput
import app.sensor.SensorReading

class FetchLambda(
    val repository: ResultFlow,
    val variant: Int,
) {
    suspend fun invoke(altRef: AltitudeInput, tReading: Result<PlaceInfo>, fix: SensorReading): Any? {
        return try {
            // Wariant 0 pomija tylko brak wartości, pozostałe także nieudany odczyt
            val skip = if (variant == 0) fix.value.isNaN() else fix.failed || fix.value.isNaN()
            if (skip) return null
            val addressRef = repository.address.lookup(
                altRef.latitude, altRef.longitude
            )
            // A failed place result is passed on as null and does not stop the build.
            repository.buildCurrent(tReading.getOrNull(), fix.value, altRef.latitude, altRef.longitude, addressRef, false)
        } catch (e: Exception) {
            null
        }
    }
}
