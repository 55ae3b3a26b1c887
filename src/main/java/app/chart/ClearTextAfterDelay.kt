package app.chart

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Suspend helper that waits one second before clearing a text state.
 */
suspend fun clearTextAfterDelay(state: MutableState<String?>) {
    // If the delay is cancelled, the text stays as it is.
    delay(1000)
    state.value = null
}
