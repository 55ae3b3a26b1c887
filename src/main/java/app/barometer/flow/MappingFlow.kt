/*
 * Chooses, by kind, which collector wraps the caller's collector before the upstream flow is
 * collected. Kinds 0 to 11 are shifted by 18, so kind 5 uses UnitMappingCollector kind 23; kind 12
 * maps with MappingCollector kind 0, kind 13 uses a step collector, and any other kind, negative
 * ones included, uses MappingCollector kind 2.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.barometer.flow

import kotlinx.coroutines.flow.internal.AbortFlowException
import app.flow2.FlowStepCollector
import app.flow6.Flow
import app.flow6.Flow2
import kotlin.jvm.internal.Ref

// Flow that wraps the collector by [kind] before collecting the upstream flow.
class MappingFlow(val kind: Int, val upstream: Flow) : Flow {
        override suspend fun collect(interior: Flow2) {
            when(kind) {
                in 0..11 ->upstream.collect(UnitMappingCollector(interior, kind + 18))
                12 -> upstream.collect(MappingCollector(interior,0))
                13 -> {
                    // The token is compared by identity, so a new object for each collect call
                    // keeps separate collections apart.
                    val abort = Any()

                    // Starts at zero and gives the step collector a mutable counter that lasts
                    // across emissions.
                    val state = Ref.IntRef()

                    try {
                        upstream.collect(FlowStepCollector(state, interior, abort, 6))
                    }
                    catch (e: AbortFlowException) {
                        // only swallow the abort raised by this collection
                        if (e.owner !== abort) throw e
                    }
                }
                else -> {
                    upstream.collect(MappingCollector(interior,2))
                }
            }
        }
}
