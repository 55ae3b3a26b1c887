/*
 * Coroutine body that collects the provider's permissionState into a PermissionWaiter holding the
 * caller's continuation; requestUpdates launches it and stays suspended until that continuation
 * resumes.
 */
package app.location

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class LocationFlowCollector(
    private val location: LocationProvider,
    private val continuation: Continuation<Any>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = location.permissionState
        val collector = PermissionWaiter(continuation, 2)
        flow.collect(collector)
    }
}
