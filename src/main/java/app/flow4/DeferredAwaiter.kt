/*
 * Awaits the wrapped Deferred, returning its value or rethrowing its failure.
 */
package app.flow4

import kotlinx.coroutines.Deferred

class DeferredAwaiter(
    private val deferred: Deferred<Any>,
) {

    suspend fun await(): Any = deferred.await()
}
