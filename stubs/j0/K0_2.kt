// Replacement for the shrunken name j0.K0_2: the merged `collect { value = it }` lambda of collectAsStateWithLifecycle (ids 2 and 3: inline and through withContext).
package j0

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

class K0_2(private val scope: ProduceStateScope<Any?>, private val id: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope.value = value
    }
}
