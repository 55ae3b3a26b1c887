// Replacement for the shrunken name kd.a_2 (world B): Compose runtime statics merged by the shrinker
// (composableLambda, composableLambdaInstance, mutableStateOf, derivedStateOf); hands on to them.
package kd

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf

object a_2 {
    @JvmStatic fun r(composer: Composer, key: Int, block: Any): ComposableLambda =
        composableLambda(composer, key, true, block)
    @JvmStatic fun s(key: Int, block: Any, tracked: Boolean): ComposableLambda =
        composableLambdaInstance(key, tracked, block)
    @JvmStatic fun <T> S(value: T): MutableState<T> = mutableStateOf(value)
    @JvmStatic fun <T> F(calculation: () -> T): State<T> = derivedStateOf(calculation)
}
