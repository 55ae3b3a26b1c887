/*
 * Refreshes the account token: it reads the stored token, sends it in a refresh request and emits
 * exactly one result to the collector, either an error or the new token string.
 */
package app.auth.login

import app.dto.TokenDto
import app.dto.TokenRequest
import app.error.ApiResult
import app.error.EmptyResult
import app.error.ProgressResult
import app.error.TokenResult
import app.units.FetchFailed
import app.units.MissingToken
import com.facebook.appevents.g_2
import kotlinx.coroutines.flow.FlowCollector

class TokenFetchCollector(
    private val repository: AccountRepository
) {
    suspend fun fetch(collector: FlowCollector<ApiResult<String>>) {
        val token = repository.settings.getAccountToken()
        // With no stored token, no network request is made and MissingToken's value is emitted
        // instead.
        if (token == null) {
            collector.emit(ProgressResult(MissingToken.value))
            return
        }
        
        val apiResult = try {
            val tokenDto = repository.remote.refreshToken(TokenRequest(token))
            when (val result = g_2.H(tokenDto)) {
                is ProgressResult -> ProgressResult(result.error)
                is TokenResult -> TokenResult((result.data as TokenDto).token)
                EmptyResult -> EmptyResult
            }
        } catch (e: Exception) {
            // Any exception from the refresh call or the TokenDto cast becomes a FetchFailed
            // error.
            ProgressResult(FetchFailed.value)
        }
        collector.emit(apiResult)
    }
}
