/*
 * Emits one GPS status reading per call, chosen by pressureState.gpsEnabled; the altitude is
 * always zero and the time is now.
 */
package altitude

import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import sensor.AltitudeSource
import sensor.SensorReading

internal suspend fun GpsReadingFlow(owner: AltitudeProvider, collector: FlowCollector<SensorReading>) {
    if (owner.pressureState.gpsEnabled) {
        // Enabled GPS gives an available, pending reading, which the updaters in this package do
        // not store.
        collector.emit(
            SensorReading(
                altitude = 0.0f,
                accuracy = false,
                available = true,
                valid = true,
                pending = true,
                source = AltitudeSource.GPS,
                time = Date()
            )
        )
    } else {
        // Disabled GPS gives an unavailable reading, which makes the updaters clear their value.
        collector.emit(
            SensorReading(
                altitude = 0.0f,
                accuracy = false,
                available = false,
                valid = true,
                pending = false,
                source = AltitudeSource.GPS,
                time = Date()
            )
        )
    }
}
