/*
 * Keeps a connection configuration and connection state in state flows, and turns changes to the
 * configuration into one shared data flow. Each non-null config starts SocketShutdownCoroutine
 * after 500 ms, which opens a socket and reads messages from it. A null config calls stopClient
 * and emits nothing. Errors go to handleError, which can move the state to Started and launches
 * ReconnectDelayCoroutine in this manager's scope. The stopped flag is shared with
 * SocketShutdownCoroutine: it is true while a read loop runs, and stopClient sets it false so the
 * loop exits at its next check.
 */
package app.network

import app.resources.cache.AppActivityData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class ConnectionManager(
    dispatcher: CoroutineDispatcher
) {
    // Internal lifecycle scope
    private val scope: CoroutineScope =
        CoroutineScope(dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    /**
     * Setting this value is what drives dataFlow, and null means no connection.
     */
    val configState = MutableStateFlow<ConnectionConfig?>(null)

    // === Connection states ===
    val connectionState = MutableStateFlow<AppActivityState>(AppActivityState.NotStarted)

    /**
     * At most one reconnect job is tracked, because handleError cancels the previous one before it
     * launches another.
     */
    var reconnectJob: Job? = null
        private set

     var stopped: Boolean = false

    // Restarts the connection pipeline whenever the configuration changes
    val dataFlow: SharedFlow<Any?> = configState
        .transformLatest { config ->
            if (config == null) {
                AppActivityData.log("Data flow flat map merge config null")
                stopClient()
                emitAll(idleFlow)
            } else {
                delay(500)
                AppActivityData.log("Data flow flat map merge get config")
                emitAll(
                    flow<Any?> { SocketShutdownCoroutine(this@ConnectionManager)() }
                        .catch { }
                )
            }
        }
        .flowOn(Dispatchers.IO)
        .onStart { }
        .catch { }
        .onCompletion { }
        .shareIn(scope, SharingStarted.WhileSubscribed())

    /**
     * Completes without emitting, so a null config yields no values.
     */
    private val idleFlow: Flow<Any?> = flow { }

     internal suspend fun handleError(
        e: Exception
    ) {
        // The state is raised to Started only from a running state. After stopClient it stays
        // NotStarted, so the reconnect check then returns early.
        if (connectionState.value != AppActivityState.NotStarted) {
            connectionState.emit(AppActivityState.Started)
        }
        AppActivityData.log("Reconnect job")
        reconnectJob?.cancel()
        reconnectJob = null
        reconnectJob = scope.launch { ReconnectDelayCoroutine(this@ConnectionManager)() }
        AppActivityData.log("Tcp error2 $e")
    }

    /** Stops the TCP client and resets the connection state */
    suspend fun stopClient() {


        // Clearing the flag ends a running read loop and lets the next session start.
        stopped = false
        connectionState.emit(AppActivityState.NotStarted)
        AppActivityData.log("Data flow stop client")
    }
}
