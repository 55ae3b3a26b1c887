/*
 * Passes each given sensor reading straight to the owner's barometerState.
 */
package app.weather3

import app.reading.SensorReading

class EmitUiUpdateSuspend(private val owner: WidgetUpdater) {
    suspend fun run(reading: SensorReading) {
        owner.barometerState.emit(reading)
    }
}
