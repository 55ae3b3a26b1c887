// Replacement for the shrunken name gf.e0_2 (world B): Compose runtime statics merged by the
// shrinker (updateChangedFlags, Updater.set); hands on to them.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package gf

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object e0_2 {
    @JvmStatic fun J(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic fun <T, V> E(composer: Composer, value: V, block: T.(V) -> Unit) =
        Updater<T>(composer).set(value, block)
}
