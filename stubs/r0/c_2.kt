// Replacement for the shrunken name r0.c_2: androidx.compose.runtime.internal.ComposableLambdaImpl (seen as its public interface ComposableLambda); hands on to it.
package r0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias c_2 = ComposableLambda

/** The shrunken constructor c_2(key, block, tracked). */
fun c_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
