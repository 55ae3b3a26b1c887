// Replacement for the shrunken name ec.c_2: kotlinx.coroutines.flow.internal statics (b = NULL, c = withContextUndispatched); hands on to them.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package ec

import kotlin.coroutines.CoroutineContext

object c_2 {
    @JvmField
    val b: Any = kotlinx.coroutines.flow.internal.NULL

    @JvmStatic
    suspend fun c(newContext: CoroutineContext, value: Any?, countOrElement: Any?, block: H_2): Unit =
        kotlinx.coroutines.flow.internal.withContextUndispatched(newContext, value, countOrElement!!, block)
}
