package lifecycle

import androidx.lifecycle.i
import androidx.lifecycle.n_2
import androidx.lifecycle.o_2
import app.flow6.o0_2
import j0.j0_2

/**
 * Runs a [LifecycleStateCollector] for the given state through the lifecycle with [minState].
 */
class RepeatOnLifecycleScope(
    val lifecycleOwner: o_2,
    val minState: n_2,
    val context: kotlin.coroutines.CoroutineContext,
    val flow: o0_2
) {
    suspend operator fun invoke(stateFlow: j0_2) {
        // One collector is built per call and shared by every run of the block passed to i.
        val collector = LifecycleStateCollector(context, flow, stateFlow)
        lifecycleOwner.i(minState) { collector.invoke() }
    }
}
