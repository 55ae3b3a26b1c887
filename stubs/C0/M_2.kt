// Replacement for the shrunken name C0.M_2: R8-merged statics of androidx.compose.ui.graphics (a = RectangleShape, c = Color(int), i = TransformOrigin(x, y), n = drawOutline(color), q = the white text colour); hands on to them.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// As a type (the drawn outline) it stood for androidx.compose.ui.graphics.Outline: those lines name Outline.
package C0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope

object M_2 {
    @JvmField val a: Shape = RectangleShape

    @JvmStatic
    fun c(color: Int): Long = Color(color).a

    @JvmStatic
    fun i(pivotFractionX: Float, pivotFractionY: Float): Long = TransformOrigin(pivotFractionX, pivotFractionY).packedValue

    @JvmStatic
    fun n(drawScope: DrawScope, outline: Outline, color: Long) = drawScope.drawOutline(outline, u(color))

    @JvmStatic
    fun q(): Color = Color.White
}
