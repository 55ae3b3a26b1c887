/*
 * Sets the holder's connection flag to true when run, by casting the exposed flow to a mutable
 * state flow.
 */
package app.location

import app.state.FlagHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class ConnectionFlagEmitter(
    val holder: FlagHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val flag = holder.connectionFlag as MutableStateFlow<Boolean>
        flag.emit(true)
    }
}
