/*
 * Emits one network status reading per call, chosen by pressureState.networkEnabled; the altitude
 * is always zero and the time is now.
 */
package altitude

import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import sensor.AltitudeSource
import sensor.SensorReading

internal suspend fun NetworkReadingFlow(owner: AltitudeProvider, collector: FlowCollector<SensorReading>) {
    if (owner.pressureState.networkEnabled) {
        // An enabled network gives an available, pending reading, which the updaters in this
        // package do not store.
        collector.emit(
            SensorReading(
                altitude = 0.0f,
                accuracy = false,
                available = true,
                valid = true,
                pending = true,
                source = AltitudeSource.NETWORK,
                time = Date()
            )
        )
    } else {
        // A disabled network gives an unavailable reading, which makes the updaters clear their
        // value.
        collector.emit(
            SensorReading(
                altitude = 0.0f,
                accuracy = false,
                available = false,
                valid = true,
                pending = false,
                source = AltitudeSource.NETWORK,
                time = Date()
            )
        )
    }
}
