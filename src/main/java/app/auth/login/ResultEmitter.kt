/*
 * Runs the stored remote update call, maps its outcome into a new ApiResult and emits that one
 * value to a flow collector.
 */
package app.auth.login

import app.error.ApiResult
import app.error.EmptyResult
import app.error.ErrorResult as ProgressResult
import app.error.TokenResult
import com.facebook.appevents.g_2
import kotlinx.coroutines.flow.FlowCollector

class ResultEmitter(
    private val action: SafeRemoteFetch
) {
    suspend fun emitResult(
        collector: FlowCollector<ApiResult<*>>
    ) {
        // The when covers three result shapes and rebuilds each one, keeping only its exception or
        // value.
        val apiResult = when (val result = g_2.H(action())) {
            is ProgressResult -> ProgressResult(result.exception)
            is TokenResult -> TokenResult(result.value)
            EmptyResult -> EmptyResult
        }
        collector.emit(apiResult)
    }
}
