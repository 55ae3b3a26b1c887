// Replacement for the decompiler's textui.GlanceText: the Glance Text composable called with the composer and masks (as Sc.d_2.e); hands on to it.
package textui

import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.text.TextStyle

object GlanceText {
    @JvmStatic
    fun Text(text: String, modifier: GlanceModifier?, style: TextStyle?, maxLines: Int, composer: Composer, changed: Int, default: Int) =
        Sc.d_2.e(text, modifier, style, maxLines, composer, changed, default)
}
