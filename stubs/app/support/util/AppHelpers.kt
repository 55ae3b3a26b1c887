// Replacement for the library member of the merged holder app.support.util.AppHelpers that its callers reach as AppHelpers.ContentContainer: the Glance Box (called with the composer and masks); hands on to it.
@file:Suppress("UNCHECKED_CAST")
package app.support.util

import y0.asFunction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box

object AppHelpers {
    private val box: @Composable (GlanceModifier, Alignment, @Composable () -> Unit) -> Unit =
        { modifier, alignment, content -> Box(modifier, alignment, content) }

    /** Box(modifier, contentAlignment, content); bit 1 of [default] leaves the alignment at TopStart. */
    @JvmStatic
    fun ContentContainer(modifier: GlanceModifier, alignment: Alignment?, content: Any, composer: Composer, changed: Int, default: Int) {
        (box.asFunction<Function5<Any?, Any?, Any?, Any?, Any?, Any?>>()).invoke(
            modifier,
            if (default and 2 != 0) Alignment.TopStart else alignment ?: Alignment.TopStart,
            content,
            composer,
            changed and 1,
        )
    }
}
