/*
 * Passes each given sensor reading straight to the owner's averageState.
 */
package app.weather3

import app.reading.SensorReading

class EmitSensorReadingSuspend(private val owner: WidgetUpdater) {
    suspend fun run(reading: SensorReading) {
        owner.averageState.emit(reading)
    }
}
