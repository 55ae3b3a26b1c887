/*
 * Suspend callback that logs the current GPS state and then stores its negation in the GPS
 * visibility flag, so a false GPS state makes the flag true.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class GpsStateToggle(
    val gpsState: Ref.ObjectRef<State<Boolean>>,
    val gpsVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        println("============= CONN GPS is ${gpsState.element.value}")
        gpsVisible.value = !gpsState.element.value
    }
}
