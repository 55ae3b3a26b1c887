// Replacement for the shrunken name fc.a_2: kotlinx.coroutines.internal.ThreadContextKt (m = threadContextElements); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package fc

import kotlin.coroutines.CoroutineContext

object a_2 {
    @JvmStatic
    fun m(context: CoroutineContext): Any = kotlinx.coroutines.internal.threadContextElements(context)
}
