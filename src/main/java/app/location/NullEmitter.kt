/*
 * onStart action that emits a single null ahead of the upstream values.
 */
package app.location

import kotlinx.coroutines.flow.FlowCollector

internal class NullEmitter<T> : suspend (FlowCollector<T?>) -> Unit {

    override suspend fun invoke(emitter: FlowCollector<T?>) {
        emitter.emit(null)
    }
}
