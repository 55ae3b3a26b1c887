/*
 * Suspend callback that sets the connection visibility flag to the opposite of the current
 * connection state and then logs both, so visibility is true only while the connection flag is
 * false.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ConnectionVisibilityToggle(
    val connectionState: Ref.ObjectRef<State<Boolean>>,
    val connectionVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        connectionVisible.value = !connectionState.element.value

        println("============= CONN is ${connectionState.element.value} vis ${connectionVisible.value}")
    }
}
