/*
 * Stores a settled reading in pressureState.barometerReading, or clears it when unavailable, then
 * calls emitAverage; pending readings change nothing.
 */
package altitude

import sensor.SensorReading

internal suspend fun ReadingStateUpdater(owner: AltitudeProvider, reading: SensorReading) {
    if (reading.available) {
        if (!reading.pending) {
            owner.pressureState.barometerReading = reading
            owner.emitAverage()
        }
    } else if (!reading.available) {
        owner.pressureState.barometerReading = null
        owner.emitAverage()
    }
}
