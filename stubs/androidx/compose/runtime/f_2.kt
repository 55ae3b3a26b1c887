// Replacement for the shrunken name androidx.compose.runtime.f_2 (world B): runtime composables merged
// by the shrinker (CompositionLocalProvider, LaunchedEffect), called with an explicit composer;
// hands on to them.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import y0.composable
import y0.emit

object f_2 {
    @JvmStatic fun a(values: Array<out ProvidedValue<*>>, content: Any, composer: Composer?, changed: Int) =
        composer.emit { CompositionLocalProvider(*values, content = composable(content)) }

    @JvmStatic fun f(key: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer?) =
        composer.emit { LaunchedEffect(key, block) }
}
