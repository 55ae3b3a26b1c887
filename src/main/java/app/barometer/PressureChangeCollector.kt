/*
 * Passes a pressure reading downstream only when it lies outside the threshold band around the
 * last passed value; the first reading always passes because the shared state starts null.
 */
package app.barometer

import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs
import kotlin.jvm.internal.Ref

class PressureChangeCollector(
    private val state: Ref.ObjectRef<Float?>,
    private val threshold: Float,
    private val downstream: FlowCollector<Float>
) : FlowCollector<Float> {

    override suspend fun emit(value: Float) {
        val prevValue = state.element
        // Readings that stay inside the band around the last emitted value are dropped
        if (prevValue != null) {
            // With a previous value of 1013 and a threshold of 0.5 the band is 1012.5..1013.5 with
            // both ends included, so 1013.3 is dropped and 1014 passes.
            val prevLower = abs(prevValue - threshold)
            val prevTarget = state.element ?: 0f
            val prevUpper = abs(prevTarget + threshold)
            if (value <= prevUpper && prevLower <= value) {
                return
            }
        }
        downstream.emit(value)
        // This is updated only after the downstream emit returns.
        state.element = value
        val leftDiff = abs((state.element ?: 0f) - threshold)
        val rightDiff = abs((state.element ?: 0f) + threshold)
        println("================== emit ${state.element} $threshold ${leftDiff..rightDiff}")
    }
}
