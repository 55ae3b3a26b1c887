/*
 * Base view model that exposes one-shot UI events as read-only shared flows and a busy flag as a
 * state flow, for ViewModelScreenFragment to render. runInScope runs work in viewModelScope
 * between delayConfig.update(true) and update(false), and delayConfig is given the private
 * toggleFlow that backs toggleState.
 */
package app.screen

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lifecycle.LifecycleManager
import graphics.path.BarometerFallbackBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

abstract class ScreenViewModel : ViewModel() {
    /**
     * These flows have no replay or buffer. An emit with no subscriber is dropped, and otherwise
     * it suspends until the collectors take the value.
     */
    val headerState = MutableSharedFlow<Any?>()
    val bodyState = MutableSharedFlow<String>()
    val actionState = MutableSharedFlow<String>()
    val dialogState = MutableSharedFlow<Intent>()
    val startedState = MutableStateFlow(false)
    private val toggleFlow = MutableStateFlow(false)
    val toggleState: StateFlow<Boolean> = toggleFlow.asStateFlow()

    val header: SharedFlow<Any?> = headerState.asSharedFlow()
    val body: SharedFlow<String> = bodyState.asSharedFlow()
    val action: SharedFlow<String> = actionState.asSharedFlow()
    val dialog: SharedFlow<Intent> = dialogState.asSharedFlow()

    open fun onInitialize() {
    }

    fun runInScope(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            delayConfig.update(true)
            block()
            delayConfig.update(false)
        }
    }

    /**
     * Launches in viewModelScope so that callers need not suspend while emit waits for collectors.
     */
    fun <T> MutableSharedFlow<T>.emitTo(value: T) {
        viewModelScope.launch {
            this@emitTo.emit(value)
        }
    }

    /**
     * Must stay declared after toggleFlow, since property initializers run in declaration order.
     */
    val delayConfig = BarometerFallbackBlock(
        scope = viewModelScope,
        delayDuration = 200.milliseconds,
        flagState = toggleFlow
    )

    /**
     * Read anew on each access, and requireNotNull throws IllegalArgumentException when
     * LifecycleManager.instance is null.
     */
    val appContext: Context get() = requireNotNull(LifecycleManager.instance).getLocalizedContext()
}
