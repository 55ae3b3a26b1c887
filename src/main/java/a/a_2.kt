// The app's R8-merged holder a.a_2: a gradient text button and a link opener; Glance Column hands on.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package a

import y0.asFunction

import androidx.compose.runtime.currentComposer
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment as UiAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope

/**
 * Gathers helpers that share no state: c forwards a Glance Column call, f draws a tappable label
 * on a brush, and q opens a URL.
 */
object a_2 {
    /**
     * Maps integer codes to Glance alignments: 0 gives Top or Start, 1 the centre, any other value
     * Bottom or End, so (1, 2) gives a vertically centred, end-aligned column. The content runs
     * with the ColumnScope receiver, the current composer and a zero changed mask. c calls it
     * through a plain function type, passing the composer and only bit 0 of its changed mask.
     */
    private val column: @Composable (GlanceModifier, Int, Int, Function3<ColumnScope, Composer, Int, Unit>) -> Unit =
        { modifier, vertical, horizontal, content ->
            Column(
                modifier,
                when (vertical) { 0 -> Alignment.Vertical.Top; 1 -> Alignment.Vertical.CenterVertically; else -> Alignment.Vertical.Bottom },
                when (horizontal) { 0 -> Alignment.Horizontal.Start; 1 -> Alignment.Horizontal.CenterHorizontally; else -> Alignment.Horizontal.End },
                { content(this, currentComposer, 0) },
            )
        }

    /** Glance Column (called with the composer and the changed and default masks). */
    @JvmStatic
    fun c(modifier: GlanceModifier?, verticalAlignment: Int, horizontalAlignment: Int, content: Any, composer: Composer, changed: Int, defaults: Int) {
        (column.asFunction<Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>>())
            .invoke(modifier ?: GlanceModifier, verticalAlignment, horizontalAlignment, content, composer, changed and 1)
    }

    /** Text button on a brush background; a tap runs onClick. */
    @JvmStatic
    @Composable
    fun f(text: String, background: Brush, modifier: Modifier, onClick: () -> Unit) {
        // Background comes before clickable and padding, so the brush and the tap area both cover
        // the 16 by 8 dp padding around the text.
        Box(
            modifier.background(background).clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = UiAlignment.Center,
        ) {
            // The text colour stays white whatever brush is given.
            Text(text, color = Color.White)
        }
    }

    /** Opens the link in the browser. */
    @JvmStatic
    fun q(context: Context, url: String) {
        // NEW_TASK lets a non-Activity context such as the application one start the browser;
        // Uri.parse does not check the URL, and with no app to handle it startActivity throws
        // ActivityNotFoundException.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
