// Replacement for the shrunken name g0.c_2: kotlinx.coroutines.flow.internal.ChildCancelledException; hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package g0

import kotlin.coroutines.cancellation.CancellationException

fun c_2(): CancellationException = kotlinx.coroutines.flow.internal.ChildCancelledException()
