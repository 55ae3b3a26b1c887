// Replacement for the shrunken name dc.r_2: the R8-merged flow operator taking a (collector, value) suspend lambda; id 3 = onCompletion, 4 = catch. Hands on to them.
package dc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class r_2(
    private val upstream: Flow<Any?>,
    private val action: suspend (Any?, Any?) -> Any?,
    private val id: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val flow = if (id == 3) upstream.onCompletion { action(this, it) } else upstream.catch { action(this, it) }
        flow.collect(collector)
    }
}
