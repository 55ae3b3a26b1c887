/*
 * Pushes EmptyResult to the supplied collector, carrying no payload and doing nothing else.
 */
package app.auth.login

import app.error.ApiResult
import app.error.EmptyResult
import kotlinx.coroutines.flow.FlowCollector

class NoopEmitter {
    suspend fun emitEmpty(
        collector: FlowCollector<ApiResult<*>>
    ) {
        collector.emit(EmptyResult)
    }
}
