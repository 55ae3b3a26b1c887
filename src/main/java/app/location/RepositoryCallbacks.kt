/*
 * Groups several two-argument suspend callbacks and chooses one by kind. Kind 0 returns the first
 * argument as a Location, and kind 1 cancels and clears the Bluetooth source's connection job.
 * Kind 2 calls the payload's m, kind 3 sets a boolean reference, and any other kind prints the
 * second argument's throwable message.
 */
package app.location

import android.location.Location
import app.sensorclient.SensorClient as BluetoothSource
import app.barometer.ui.Z4_2
import kotlin.jvm.internal.Ref

@Suppress("UNUSED_VARIABLE")
class RepositoryCallbacks(
    val kind: Int,
    var payload: Any?
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                return p1 as Location
            }
            1 -> {
                println("============ BLUETOOTH TEST ======== DATA SOURCE COMPLETION")
                val bluetoothSource = payload as BluetoothSource
                println("============ BLUETOOTH TEST ======== disconnect from device")
                val connectionJob = bluetoothSource.connectionJob
                if (connectionJob != null) {
                    connectionJob.cancel(null)
                }
                // Clearing the field after cancelling leaves a later completion with no job to
                // cancel.
                bluetoothSource.connectionJob = null
            }
            2 -> {
                (payload as Z4_2).m.invoke()
            }
            3 -> {
                (payload as Ref.BooleanRef).element = true
            }
            else -> {
                val handledResult = "===== WIDGET repo getCurrentFlow ??? exc " + (p2 as Throwable).localizedMessage
                println(handledResult)
            }
        }
        // Every kind except 0 returns Unit.
        return Unit
    }
}
