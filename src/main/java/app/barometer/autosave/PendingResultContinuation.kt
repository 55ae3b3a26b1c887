/*
 * Runs the block and calls finish on the broadcast PendingResult in finally. The result is
 * therefore released even when the block throws or is cancelled.
 */
package app.barometer.autosave

import android.content.BroadcastReceiver
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.withPendingResult(result: BroadcastReceiver.PendingResult, block: suspend CoroutineScope.() -> Unit) {
    try {
        block()
    } finally {
        result.finish()
    }
}
