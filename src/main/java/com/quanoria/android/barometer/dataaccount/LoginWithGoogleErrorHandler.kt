/*
 * Wraps a caught throwable in a ResultError and emits it to the result-event collector.
 */
package com.quanoria.android.barometer.dataaccount

import kotlinx.coroutines.flow.FlowCollector
import result.ResultError
import result.ResultEvent

internal class LoginWithGoogleErrorHandler {
    suspend fun FlowCollector<ResultEvent>.handle(it: Throwable) = emit(ResultError(it))
}
