/*
 * Runs the account delete request as a flow. A loading result comes first, then the repository's
 * answer or the caught error, and each goes to resultHandlerCoroutine.
 */
package app.ui

import app.error.ErrorResult
import app.error.EmptyResult as LoadingResult
import app.error.ApiResult as ResultEmitter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

suspend fun collectFlowCoroutine(state: AccountViewModel2) {
    val repository = state.repository
    // Exceptions thrown by the handler are not caught, since catch sits before onEach.
    flow<ResultEmitter<*>> { emit(repository.requestAccountDelete()) }
            .onStart { emit(LoadingResult) }
            .catch { e -> emit(ErrorResult(e)) }
            .onEach { r -> resultHandlerCoroutine(state, r) }
            .collect()
}
