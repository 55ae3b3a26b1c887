/*
 * Folds one sensor reading into the owner's pressure state and calls emitAverage whenever the
 * altitude is set or cleared.
 */
package altitude

import sensor.SensorReading

internal suspend fun AltitudeUpdater(owner: AltitudeProvider, reading: SensorReading) {
    val state = owner.pressureState
    // An invalid reading clears the altitude whatever its other flags say.
    if (!reading.valid) {
        state.altitude = null
        owner.emitAverage()
        return
    }
    if (reading.available) {
        // An available but pending reading leaves the state untouched and emits nothing.
        if (!reading.pending) {
            state.altitude = reading.altitude
            state.timestamp = reading.time
            state.source = reading.sourceDetail
            state.accuracy = reading.precision
            owner.emitAverage()
        }
    } else if (!reading.available) {
        state.altitude = null
        owner.emitAverage()
    }
}
