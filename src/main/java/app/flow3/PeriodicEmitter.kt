/*
 * Emits the current wall-clock milliseconds, then waits intervalMillis, repeating until the
 * collecting coroutine is cancelled.
 */
package app.flow3

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class PeriodicEmitter(
    private val source: LocationProvider,
    private val intervalMillis: Long,
) {

    suspend fun collect(collector: FlowCollector<Any?>) {
        while (true) {
            collector.emit(System.currentTimeMillis())
            delay(intervalMillis)
        }
    }
}
