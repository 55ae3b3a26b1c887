package app.ui

import app.auth.register.RequestData as RegisterUiState
import app.error.ErrorResult
import app.error.EmptyResult as LoadingResult
import app.auth.login.ResultEmitter
import app.auth.login.SafeRemoteFetch
import app.auth.login.SessionUpdater
import app.error.ApiResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Returns without effect unless uiState currently holds a user. The shown user is sent with the new
 * first name and surname.
 */
suspend fun sendRequestCoroutine(state: AccountViewModel2, firstName: String, surname: String) {
    val s = state.uiState.value as? Success
    if (s != null) {
        val form = s.data
        val payload = RegisterUiState(form.id, form.username, firstName, surname, form.email)
        val repository = state.repository
        // catch covers the request and the session update. The result alert runs after it, so
        // its exceptions reach the caller.
        flow<ApiResult<*>> {
                    ResultEmitter(SafeRemoteFetch(repository, payload)).emitResult(this)
                }
                .onEach { res ->
                    SessionUpdater(repository).update(res)
                }
                .onStart { emit(LoadingResult) }
                .catch { e -> emit(ErrorResult(e)) }
                .collectLatest(ShowResultEffect(state, null) as suspend (ApiResult<*>) -> Unit)
    }
}
