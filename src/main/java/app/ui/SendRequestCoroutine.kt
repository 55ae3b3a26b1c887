package app.ui

import app.network.RegisterUiState
import app.result.ErrorResult
import app.result.LoadingResult
import app.auth.login.ResultEmitter
import app.error.TokenResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Returns without effect unless uiState currently holds a RegisterState. The shared form object is
 * updated in place with the new credentials.
 */
suspend fun sendRequestCoroutine(state: AccountViewModel2, email: String, password: String) {
    val s = state.uiState.value as? RegisterState
    if (s != null) {
        val form = s.form
        form.email = email
        form.password = password
        val payload = RegisterUiState(form.id, form.name, form.name, email, password)
        val repository = state.repository
        // catch covers the request and saveToken. fetchUserIfNeeded and the success signal run
        // after it, so their exceptions reach the caller.
        flow<ResultEmitter> {
                    emit(repository.validateCredentialsAndFetchToken(payload))
                }
                .onEach { res ->
                    if (res is TokenResult) repository.saveToken(res)
                }
                .onStart { emit(LoadingResult) }
                .catch { e -> emit(ErrorResult(e)) }
                .onEach { res ->
                    if (res is TokenResult) repository.fetchUserIfNeeded(res)
                }
                .collectLatest { res ->
                    if (res is TokenResult) state.requestSucceeded.emit(true)
                }
    }
}
