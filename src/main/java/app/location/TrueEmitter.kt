/*
 * Coroutine body that sets permissionState to true; emit on a MutableStateFlow never suspends.
 */
package app.location

import kotlinx.coroutines.CoroutineScope

internal class TrueEmitter(
    private val location: LocationProvider
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = location.permissionState
        flow.emit(true)
    }
}
