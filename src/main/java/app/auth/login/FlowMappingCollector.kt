/*
 * Passes result states on to a downstream collector. A state without a token goes through
 * unchanged. A token is sent to the server to be refreshed or validated, and the new token, error
 * or empty result is emitted in its place. Each value received yields exactly one value
 * downstream.
 */
package app.auth.login

import app.error.ApiResult
import app.error.EmptyResult
import app.error.ErrorResult
import app.error.ResultState
import com.quanoria.android.barometer.networkaccount.model.LoginResponseDataApi as TokenResponse
import app.error.TokenResult
import app.session.ScopedRepository
import app.units.UnitError
import kotlinx.coroutines.flow.FlowCollector

// Mode 0 refreshes the token, any other mode validates it.
class FlowMappingCollector(
    private val upstream: FlowCollector<Any?>,
    private val repository: ScopedRepository,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> process(value) { repository.api.refreshToken(it) }
            else -> process(value) { repository.api.validateToken(it) }
        }
    }

    private suspend fun process(value: Any?, call: suspend (String) -> ApiResult<TokenResponse>) {
        val state = value as ResultState<*>

        if (state !is TokenResult) {
            upstream.emit(state)
            return
        }

        // Any exception from the server call or from the conversion is emitted as
        // ErrorResult(UnitError), so the original exception is dropped and collection goes on.
        val out: Any = try {
            val response = com.facebook.appevents.g_2.H(call(state.value as String))

            when (response) {
                is TokenResult -> TokenResult(response.value.token)
                is ErrorResult -> ErrorResult(response.exception)
                is EmptyResult -> EmptyResult
            }
        } catch (e: Exception) {
            ErrorResult(UnitError)
        }

        upstream.emit(out)
    }
}
