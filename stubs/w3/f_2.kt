// Replacement for the shrunken name w3.f_2: a merged holder of composables (foundation Image for a Painter (b) and an ImageVector (c), glance action (g)); hands on to them.
package w3

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.glance.action.Action
import androidx.glance.action.action

object f_2 {
    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter); [default] has Image's bit positions. */
    @JvmStatic
    fun b(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int,
    ) = run(composer) {
        Image(
            painter,
            contentDescription,
            if (default.isDefault(2)) Modifier else modifier ?: Modifier,
            if (default.isDefault(3)) Alignment.Center else alignment ?: Alignment.Center,
            if (default.isDefault(4)) ContentScale.Fit else contentScale ?: ContentScale.Fit,
            if (default.isDefault(5)) DefaultAlpha else alpha,
            if (default.isDefault(6)) null else colorFilter,
        )
    }

    /** Image(imageVector, contentDescription, modifier, ..., colorFilter), arguments in the shrunken order; [default] has Image's bit positions. */
    @JvmStatic
    fun c(
        imageVector: ImageVector, modifier: Modifier?, contentDescription: String?, colorFilter: ColorFilter?,
        composer: Composer, changed: Int, default: Int,
    ) = run(composer) {
        Image(
            imageVector,
            contentDescription,
            if (default.isDefault(2)) Modifier else modifier ?: Modifier,
            colorFilter = if (default.isDefault(6)) null else colorFilter,
        )
    }

    /** glance action(key = null, block) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(block: () -> Unit, composer: Composer, default: Int): Action =
        ((@Composable { action(null, block) }) as (Composer, Int) -> Action).invoke(composer, 0)

    private fun Int.isDefault(bit: Int): Boolean = this and (1 shl bit) != 0

    @Suppress("UNCHECKED_CAST")
    private fun run(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
