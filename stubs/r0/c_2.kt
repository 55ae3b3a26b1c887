// Replacement for the shrunken name r0.c_2: androidx.compose.runtime.internal.ComposableLambdaImpl (seen as its public interface ComposableLambda); hands on to it.
package r0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias c_2 = ComposableLambda

/** The shrunken constructor c_2(key, block, tracked). */
fun c_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, callable(block))

/**
 * A class that implements a composable function type gets from the Compose compiler only the
 * invoke(..., Composer, int) bridge, not the erased invoke(Object...) that ComposableLambda calls;
 * such a block is called through that bridge.
 */
private fun callable(block: Any): Any {
    val bridge = block.javaClass.methods.firstOrNull {
        it.name == "invoke" && it.parameterCount >= 2 && it.parameterTypes[it.parameterCount - 2] == Composer::class.java &&
            it.parameterTypes.take(it.parameterCount - 2).all { type -> type == Any::class.java }
    } ?: return block
    return when (bridge.parameterCount) {
        2 -> { c: Any?, d: Any? -> bridge.invoke(block, c, d) }
        3 -> { a: Any?, c: Any?, d: Any? -> bridge.invoke(block, a, c, d) }
        else -> { a: Any?, b: Any?, c: Any?, d: Any? -> bridge.invoke(block, a, b, c, d) }
    }
}
