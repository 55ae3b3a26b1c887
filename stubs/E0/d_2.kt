// Replacement for the shrunken name E0.d_2: androidx.compose.ui.graphics.drawscope.DrawScope (i = size, packed; statics B = drawLine, T = drawRect, q0 = drawPath, u0 = drawCircle, each with its default mask); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package E0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

typealias d_2 = DrawScope

fun DrawScope.i(): Long = size.packedValue

/** drawLine(color, start, end, strokeWidth, cap, alpha); bit 4 of [default] leaves cap at Butt (else Round), bit 6 alpha at 1. */
fun DrawScope.Companion.B(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, alpha: Float, default: Int) =
    scope.drawLine(
        Color(color.toULong()), Offset(start), Offset(end), strokeWidth,
        if (default and 0x10 != 0) StrokeCap.Butt else StrokeCap.Round,
        alpha = if (default and 0x40 != 0) 1f else alpha
    )

/** drawRect(color, topLeft, size, alpha, style); bits 3 and 4 of [default] leave alpha and style at their defaults. */
fun DrawScope.Companion.T(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, default: Int) =
    scope.drawRect(
        Color(color.toULong()), Offset(topLeft), Size(size),
        if (default and 0x08 != 0) 1f else alpha,
        if (default and 0x10 != 0 || style == null) Fill else style
    )

/** drawPath(path, brush, alpha, style); bits 2 and 3 of [default] leave alpha and style at their defaults. */
fun DrawScope.Companion.q0(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, default: Int) =
    scope.drawPath(
        path, brush,
        if (default and 0x04 != 0) 1f else alpha,
        if (default and 0x08 != 0 || style == null) Fill else style
    )

/** drawCircle(color, radius, center, blendMode); bit 6 of [default] leaves blendMode at its default. */
fun DrawScope.Companion.u0(scope: DrawScope, color: Long, radius: Float, center: Long, blendMode: Int, default: Int) =
    scope.drawCircle(
        Color(color.toULong()), radius, Offset(center),
        blendMode = if (default and 0x40 != 0) DrawScope.DefaultBlendMode else BlendMode(blendMode)
    )
