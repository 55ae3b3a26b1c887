// Replacement for the shrunken name ec.H_2: the emit lambda of kotlinx's UndispatchedContextCollector; hands each value on to downstream.
package ec

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class H_2(private val downstream: FlowCollector<*>, completion: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = (downstream as FlowCollector<Any?>).emit(value)
}
