/*
 * Draw callback that fills the draw area with the given brush; every branch value draws the same
 * rectangle.
 */
package app.callbacks

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

class PainterDrawBehind(
    private val brush: Brush,
    private val branch: Int
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        when (branch) {
            // With only a brush given, drawRect starts at the origin and covers the full draw
            // size.
            0 -> drawScope.drawRect(brush)
            else -> drawScope.drawRect(brush)
        }
    }
}
