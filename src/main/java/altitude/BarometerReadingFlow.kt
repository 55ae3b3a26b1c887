/*
 * Emits one barometer reading marked available but invalid, with zero altitude and the current
 * time.
 */
package altitude

import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import sensor.AltitudeSource
import sensor.SensorReading

internal suspend fun BarometerReadingFlow(collector: FlowCollector<SensorReading>) {
    collector.emit(SensorReading(0.0f, false, true, false, false, AltitudeSource.BAROMETER, Date()))
}
