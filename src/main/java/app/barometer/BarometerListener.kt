/*
 * Bridges sensor callbacks into a flow: each pressure event stores its first value and the current
 * time on the monitor, then offers the value to the producer channel without suspending.
 */
package app.barometer

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlinx.coroutines.channels.ProducerScope

class BarometerListener(
    private val monitor: PressureMonitor,
    private val scope: ProducerScope<Float>
) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            val hPa = event.values.firstOrNull() ?: return
            monitor.latestReading = Pair(hPa, System.currentTimeMillis())
            scope.trySend(hPa)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
