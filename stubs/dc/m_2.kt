// Replacement for the shrunken name dc.m_2: merged kotlinx.coroutines.flow statics (c = MutableStateFlow, d = take's emitAbort, r = flatMapMerge, v = shareIn); hands on to them.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package dc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.shareIn

object m_2 {
    @JvmStatic
    fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @OptIn(FlowPreview::class)
    @JvmStatic
    fun <T, R> r(transform: suspend (T) -> Flow<R>, flow: Flow<T>): Flow<R> = flow.flatMapMerge(transform = transform)

    @JvmStatic
    fun <T> v(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted): SharedFlow<T> = flow.shareIn(scope, started)

    /** take's last step: emits the value, then ends the collection owned by [owner]. */
    @JvmStatic
    suspend fun d(collector: FlowCollector<Any?>, value: Any?, owner: Any?) {
        collector.emit(value)
        throw AbortFlowException(owner!!)
    }
}
