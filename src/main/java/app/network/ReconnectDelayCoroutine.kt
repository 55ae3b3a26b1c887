/*
 * Waits 10 seconds, then goes on only if the connection state is still Started. After stopClient
 * it is NotStarted, and the method returns early.
 */
package app.network

import app.resources.cache.AppActivityData
import kotlinx.coroutines.delay

internal class ReconnectDelayCoroutine(
    private val manager: ConnectionManager
) {
    suspend operator fun invoke() {


        delay(10_000)


        if (manager.connectionState.value != AppActivityState.Started) {
            return
        }

        AppActivityData.log("Reconnect start")

        AppActivityData.log("Reconnect job done")
    }
}
