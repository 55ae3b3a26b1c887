/*
 * Emits the single EmptyResult value into the flow collector it is given.
 */
package app.auth.login

import app.error.ApiResult
import app.error.EmptyResult
import kotlinx.coroutines.flow.FlowCollector

class EmptyEmitter {
    suspend fun emitEmpty(
        collector: FlowCollector<ApiResult<*>>
    ) {
        collector.emit(EmptyResult)
    }
}
