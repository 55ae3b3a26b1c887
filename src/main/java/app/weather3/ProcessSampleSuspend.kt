/*
 * Records each non-null sample on the owner, emits it paired with owner.celsius, then emits
 * weather data fetched for its coordinates.
 */
package app.weather3

import app.forecast.SensorSample

class ProcessSampleSuspend(private val owner: WidgetUpdater) {
    suspend fun run(sample: SensorSample?) {
        // A null sample changes nothing and emits nothing.
        if (sample == null) return
        owner.sensorSample = sample
        println("========== DATATEST handleweather hehe")
        owner.updateFlow.emit(sample to owner.celsius)

        // A failed lookup is dropped without emitting anything.
        val result = owner.astronomyRepository.getWeatherFlow(sample.latitude, sample.longitude)
            .getOrNull() ?: return
        owner.barometerFlow.emit(result.data)
    }
}
