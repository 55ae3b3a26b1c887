/*
 * Draw callback for thin edge lines. The thickness comes from radius converted to pixels with the
 * scope's density on every draw, so the line keeps the same size in Dp on any screen.
 */
package app.deleterange

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * Draws a line of width [radius]: variant 0 a vertical one at the left edge after the content,
 * any other variant a horizontal one along the top edge.
 */
class ShadowDrawer(private val color: Color, private val which: Int, private val radius: Dp) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (which) {
            0 -> {
                val contentDrawScope = p1 as ContentDrawScope
                val strokeWidth = with(contentDrawScope) { radius.toPx() }
                // The content is drawn first so the line paints over it.
                contentDrawScope.drawContent()
                // A stroke is centred on its path. Moving it in by half the width keeps the whole
                // line inside the bounds: a 4 px stroke at x = 2 covers 0 to 4.
                val x = strokeWidth / 2
                contentDrawScope.drawLine(
                    color = color,
                    start = Offset(x, 0f),
                    end = Offset(x, contentDrawScope.size.height),
                    strokeWidth = strokeWidth
                )
            }
            else -> {
                val drawScope = p1 as DrawScope
                val strokeWidth = with(drawScope) { radius.toPx() }
                // Half the stroke width, for the same reason: the horizontal line lies fully
                // inside the top edge.
                val startY = with(drawScope) { radius.toPx() } / 2
                val endY = with(drawScope) { radius.toPx() } / 2
                drawScope.drawLine(
                    color = color,
                    start = Offset(0f, startY),
                    end = Offset(drawScope.size.width, endY),
                    strokeWidth = strokeWidth
                )
            }
        }
    }
}
