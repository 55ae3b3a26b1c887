/*
 * Runs one connection session from the current config. It publishes AppInfoDto state and reads
 * messages until stopped turns false, closing the socket in every case. Open and read failures
 * both go to handleError, which schedules a reconnect.
 */
package app.network

import java.net.Socket

internal class SocketShutdownCoroutine(
    private val manager: ConnectionManager
) {

    suspend operator fun invoke() {
        if (manager.stopped) {
            return
        }
        val config: ConnectionConfig = manager.configState.value!!

        try {
            // The flag is set before opening, so a second invocation returns early.
            manager.stopped = true
            val current: Socket = config.openSocket()
            try {
                if (manager.connectionState.value !is AppInfoDto) {
                    manager.connectionState.emit(AppInfoDto(config))
                }
                while (manager.stopped) {
                    config.readMessage(current)
                }
            } catch (e: Exception) {
                manager.handleError(e)
            } finally {
                current.close()
            }
        }

        catch (e: Exception) {
            manager.handleError(e)
        }
    }
}
