/*
 * Builds a weather snapshot from a location, a place result, a sensor fix and two float inputs,
 * looking up the address for the coordinates first.
 */
package app.flow3

import app.place.PlaceInfo
import app.sensor.AltitudeInput
import app.sensor.SensorReading
import app.weather.WeatherSnapshot

class ComputeLambda(
    val repository: ResultFlow,
) {
    suspend fun invoke(
        location: AltitudeInput,
        result: Result<PlaceInfo>,
        fix: SensorReading,
        pressure: Float,
        forecast: Float,
    ): WeatherSnapshot? {
        return try {
            // A failed fix or a NaN value gives null, and so does any exception from the lookup or
            // the build.
            if (fix.failed || fix.value.isNaN()) return null
            val addressRef = repository.address.lookup(
                location.latitude, location.longitude
            )
            repository.build(pressure, fix.value, result.getOrNull(), location.latitude, location.longitude, addressRef, forecast)
        } catch (e: Exception) {
            null
        }
    }
}
