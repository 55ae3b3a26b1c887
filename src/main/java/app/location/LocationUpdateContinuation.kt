/*
 * Coroutine body that calls requestUpdates with the listener, passing ResultSelector.ERROR_HANDLER
 * as onError.
 */
package app.location

import kotlinx.coroutines.CoroutineScope

internal class LocationUpdateContinuation(
    private val provider: LocationProvider,
    private val listener: LocationUpdateCallback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        provider.requestUpdates(listener, ResultSelector.ERROR_HANDLER)
    }
}
