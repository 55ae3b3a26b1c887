/*
 * Runs a block in the given scope and completes the deferred with its value, or with whatever it
 * throws, so a waiter always gets an outcome.
 */
package app.flow4

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class DeferredRelay(
    private val deferred: CompletableDeferred<Any>,
    private val block: suspend CoroutineScope.() -> Any,
) {

    suspend fun run(scope: CoroutineScope) {
        try {
            deferred.complete(scope.block())
        } catch (t: Throwable) {
            deferred.completeExceptionally(t)
        }
    }
}
