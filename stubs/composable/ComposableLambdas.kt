// Replacement for the decompiler's composable.ComposableLambda(s): androidx.compose.runtime.internal's composable lambdas (as r0.c_2 and r0.d_2.e); hands on to them.
package composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** The composable lambda of [block] under [key] (composableLambdaInstance). */
fun ComposableLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda = r0.c_2(key, block, tracked)

object ComposableLambdas {
    /** rememberComposableLambda(key, tracked = true, block). */
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = r0.d_2.e(key, block, composer)
}
