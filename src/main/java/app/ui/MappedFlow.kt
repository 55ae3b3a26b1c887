/*
 * Wraps an upstream flow or a builder block in a cold flow whose kind picks the collector used on
 * each collect: kinds 0 to 6 map through a MappingCollector with a fixed code, kinds 7, 9 and all
 * others forward through a ForwardingCollector, and kind 8 runs the block.
 */
package app.ui

import app.flow3.ForwardingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class MappedFlow private constructor(
    private val kind: Int,
    private val upstream: Any
) : Flow<Any?> {

    constructor(kind: Int, upstream: Flow<*>) : this(kind, upstream as Any)

    /**
     * This constructor fixes kind 8, so the block cast in collect matches what was stored.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(8, block as Any)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect re-collects upstream and nothing is cached. For example, kind 3 uses code
        // 13, while kind 42 falls to else and uses code 9.
        when (kind) {
            0 ->
                (upstream as Flow<Any?>).collect(MappingCollector(collector, 3))
            1 ->
                (upstream as Flow<Any?>).collect(MappingCollector(collector, 10))
            2 ->
                (upstream as Flow<Any?>).collect(MappingCollector(collector, 11))
            3 ->
                (upstream as Flow<Any?>).collect(MappingCollector(collector, 13))
            4 ->
                (upstream as Flow<Any?>).collect(MappingCollector(collector, 14))
            5 ->
                (upstream as Flow<Any?>).collect(MappingCollector(collector, 17))
            6 ->
                (upstream as Flow<Any?>).collect(MappingCollector(collector, 18))
            7 ->
                (upstream as Flow<Any?>).collect(ForwardingCollector(collector, 1))
            8 -> {
                // The block runs against a safe collector, as a flow { } builder does
                val fn = upstream as suspend FlowCollector<Any?>.() -> Unit
                flow(fn).collect(collector)
            }
            9 ->
                (upstream as Flow<Any?>).collect(ForwardingCollector(collector, 8))
            else ->
                (upstream as Flow<Any?>).collect(ForwardingCollector(collector, 9))
        }
    }
}
