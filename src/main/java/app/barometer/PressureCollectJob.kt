/*
 * Runs one collection of the pressure flow through the change filter, giving each invocation fresh
 * empty state so that its first reading always passes.
 */
package app.barometer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class PressureCollectJob(
    private val flow: Flow<Float>,
    private val threshold: Float
) {
    suspend operator fun invoke(collector: FlowCollector<Float>) {
        val state = Ref.ObjectRef<Float?>()
        val changeCollector = PressureChangeCollector(state, threshold, collector)
        flow.collect(changeCollector)
    }
}
