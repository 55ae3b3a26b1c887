// Helper of the replacement layer: runs a composable body on a composer that decompiled callers hand over explicitly.
@file:JvmName("ExplicitComposer")

package app.barometer.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs [content] in [composer]: a composable lambda compiles to (Composer, Int) -> Unit. */
@Suppress("UNCHECKED_CAST")
internal fun compose(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** True when bit [bit] of a decompiled call's default mask says the argument was left out. */
internal fun Int.isDefault(bit: Int): Boolean = this and (1 shl bit) != 0

/** Reads the value of a composable expression ([content]) in [composer]. */
@Suppress("UNCHECKED_CAST")
internal fun <T> composeValue(composer: Composer, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T).invoke(composer, 0)
