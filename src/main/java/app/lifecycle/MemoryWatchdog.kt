/*
 * Polls heap usage once a second while the app is at least STARTED and any cancellation is
 * registered. When less than 20% of the maximum heap is free, it calls onLowMemory on each
 * cancellation, at most once per 10 seconds, and records the time on the controller.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock

class MemoryWatchdog(private val owner: WatchdogController) {
    suspend fun run() {
        delay(1.milliseconds)
        while (true) {
            // Returning ends the coroutine, and WatchdogController then clears its job so a later
            // onStart can relaunch it.
            if (owner.cancellations.isEmpty() ||
                owner.lifecycleOwner.lifecycle.currentState.compareTo(Lifecycle.State.STARTED) < 0
            ) {
                return
            }
            val runtime = Runtime.getRuntime()
            val used = runtime.totalMemory() - runtime.freeMemory()
            val max = runtime.maxMemory()
            // Less than 20% of the maximum heap is left
            if ((max.toDouble() - used.toDouble()) / max.toDouble() < 0.2) {
                val last = owner.lastLowMemoryTime
                // Notify at most once every 10 seconds
                if (last == null || (last - Clock.System.now()).absoluteValue > 10.seconds) {
                    owner.lastLowMemoryTime = Clock.System.now()
                    owner.cancellations.forEach {
                        it.onLowMemory()
                    }
                }
            }
            delay(1.seconds)
        }
    }
}
