/*
 * Exposes the device barometer as a cold flow: each collection registers a listener at UI rate,
 * which also stores the latest value and its wall-clock time here, and the listener is
 * unregistered when collection ends.
 */
package app.barometer

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class PressureMonitor(private val context: Context) {

    /**
     * Holds hPa paired with epoch milliseconds, and stays null until the first event.
     */
    var latestReading: Pair<Float, Long>? = null

    val hasBarometer: Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_BAROMETER)

    val readings: Flow<Float> = callbackFlow {
        val listener = BarometerListener(this@PressureMonitor, this)
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager.registerListener(
            listener,
            sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE),
            SensorManager.SENSOR_DELAY_UI
        )
        awaitClose {
            sensorManager.unregisterListener(listener)
        }
    }
}
