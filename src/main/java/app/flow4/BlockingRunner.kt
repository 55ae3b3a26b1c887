/*
 * Runs a suspending block in a detached coroutine on the caller's dispatcher and returns its
 * result. DeferredRelay runs the block and completes a CompletableDeferred, and run awaits that
 * deferred, so a failure in the block is rethrown from run.
 */
package app.flow4

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.ContinuationInterceptor

class BlockingRunner(
    private val block: suspend CoroutineScope.() -> Any,
) {
    suspend fun run(scope: CoroutineScope): Any? {
        // The caller's context must carry a dispatcher, or the !! throws before anything is
        // launched.
        val dispatch: ContinuationInterceptor =
            scope.coroutineContext[ContinuationInterceptor]!!
        val deferred: CompletableDeferred<Any> = CompletableDeferred()

        // UNDISPATCHED starts the block on the current thread until it first suspends. GlobalScope
        // keeps it from being a child of the caller's scope.
        GlobalScope.launch(dispatch, start = CoroutineStart.UNDISPATCHED) {
            DeferredRelay(deferred, block).run(this)
        }

        // Suspend until the result is there, leaving the caller's dispatcher free to run the block.
        while (!deferred.isCompleted) {
            try {
                return deferred.await()
            } catch (ignored: InterruptedException) {
            }
        }

        return deferred.getCompleted()
    }
}
