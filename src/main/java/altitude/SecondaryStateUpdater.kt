/*
 * Stores a settled reading in pressureState.secondaryReading, or clears it when unavailable, then
 * calls emitAverage; pending readings change nothing.
 */
package altitude

import sensor.SensorReading

internal suspend fun SecondaryStateUpdater(owner: AltitudeProvider, reading: SensorReading) {
    if (reading.available) {
        if (!reading.pending) {
            owner.pressureState.secondaryReading = reading
            owner.emitAverage()
        }
    } else if (!reading.available) {
        owner.pressureState.secondaryReading = null
        owner.emitAverage()
    }
}
