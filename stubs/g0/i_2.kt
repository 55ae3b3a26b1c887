// Replacement for the shrunken name g0.i_2: the block that collectLatest launches for each value (runs the action on it).
package g0

import kotlinx.coroutines.CoroutineScope

fun i_2(block: suspend (Any?) -> Unit, value: Any?, scope: CoroutineScope, completion: Any?): suspend CoroutineScope.() -> Unit =
    { block(value) }
