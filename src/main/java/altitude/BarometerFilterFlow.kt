/*
 * Emits exactly one barometer status reading per call, always with zero altitude and the current
 * time. It is invalid when the sensor is absent, pending when pressureState.barometerReady is set,
 * and unavailable otherwise.
 */
package altitude

import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import sensor.AltitudeSource
import sensor.SensorReading

internal suspend fun BarometerFilterFlow(owner: AltitudeProvider, collector: FlowCollector<SensorReading>) {
    // The absence check runs first, so a missing sensor wins over the ready flag.
    if (!owner.barometerSource.isAvailable()) {
        collector.emit(
            SensorReading(
                altitude = 0.0f,
                accuracy = false,
                available = true,
                valid = false,
                pending = false,
                source = AltitudeSource.BAROMETER,
                time = Date()
            )
        )
    } else if (owner.pressureState.barometerReady) {
        // Pending means available but not yet measured; the updaters in this package store nothing
        // from such a reading.
        collector.emit(
            SensorReading(
                altitude = 0.0f,
                accuracy = false,
                available = true,
                valid = true,
                pending = true,
                source = AltitudeSource.BAROMETER,
                time = Date()
            )
        )
    } else {
        // Marked valid but unavailable, so an updater clears its stored value.
        collector.emit(
            SensorReading(
                altitude = 0.0f,
                accuracy = false,
                available = false,
                valid = true,
                pending = false,
                source = AltitudeSource.BAROMETER,
                time = Date()
            )
        )
    }
}
