// Replacement for the shrunken name Sc.d_2 (world A): the Glance Text composable (e = Text with the composer and the changed and default masks); hands on to it.
@file:Suppress("UNCHECKED_CAST")
package Sc

import y0.asFunction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.text.Text
import androidx.glance.text.TextDefaults
import androidx.glance.text.TextStyle

object d_2 {
    private val text: @Composable (String, GlanceModifier, TextStyle?, Int) -> Unit =
        { text, modifier, style, maxLines -> Text(text, modifier, style ?: TextDefaults.defaultTextStyle, maxLines) }

    /** Text(text, modifier, style, maxLines); bits 1 to 3 of [default] leave modifier, style and maxLines at Text's defaults. */
    @JvmStatic
    fun e(text: String, modifier: GlanceModifier?, style: TextStyle?, maxLines: Int, composer: Composer, changed: Int, default: Int) {
        (this.text.asFunction<Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>>()).invoke(
            text,
            if (default and 2 != 0) GlanceModifier else modifier ?: GlanceModifier,
            if (default and 4 != 0) null else style,
            if (default and 8 != 0) Int.MAX_VALUE else maxLines,
            composer,
            0,
        )
    }
}
