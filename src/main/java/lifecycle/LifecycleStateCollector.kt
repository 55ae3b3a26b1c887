package lifecycle

import ac.J
import app.flow6.o0_2
import j0.K0_2
import j0.j0_2
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Collects [flow] into the state directly for an empty context, otherwise within [context].
 */
class LifecycleStateCollector(
    val context: kotlin.coroutines.CoroutineContext,
    val flow: o0_2,
    val stateFlow: j0_2
) {
    suspend operator fun invoke() {
        // Only an exactly empty context collects inline; any element at all goes through J.
        if (context == EmptyCoroutineContext) {
            flow.collect(K0_2(stateFlow, 2))
        } else {
            J(FlowStateCollector(flow, stateFlow)::invoke, context)
        }
    }
}
