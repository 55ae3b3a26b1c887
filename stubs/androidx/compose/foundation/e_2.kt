// Replacement for the shrunken name androidx.compose.foundation.e_2 (world B): foundation functions
// merged by the shrinker (c = Image of a Painter, called with an explicit composer and
// default-argument mask; f = background(color, shape)); hands on to them.
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import y0.emit

object e_2 {
    fun c(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer?, changed: Int,
        default: Int,
    ) = composer.emit {
        Image(
            painter,
            contentDescription,
            if (default and 4 != 0) Modifier else modifier!!,
            if (default and 8 != 0) Alignment.Center else alignment!!,
            if (default and 16 != 0) ContentScale.Fit else contentScale!!,
            if (default and 32 != 0) DefaultAlpha else alpha,
            if (default and 64 != 0) null else colorFilter,
        )
    }

    fun f(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
