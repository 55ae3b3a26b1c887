/*
 * Applies a fill or stroke style to the text paint when a span is drawn, mapping the style's
 * numeric join and cap codes to paint settings.
 */
package app.text.style

import drawstyle.FillStyle
import drawstyle.StrokeStyle
import drawstyle.TextStyle2

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class StrokeStyleSpan(@JvmField val style: TextStyle2) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is ignored.
        if (paint == null) return

        // Styles other than `FillStyle` and `StrokeStyle` leave the paint untouched.
        when (style) {
            FillStyle -> paint.style = Paint.Style.FILL
            is StrokeStyle -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.width
                paint.strokeMiter = style.miter
                // Codes 0 to 2 select a join; any other value uses miter, and caps fall back to
                // butt the same way.
                paint.strokeJoin = when (style.join) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER // Default
                }
                paint.strokeCap = when (style.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT // Default
                }
                // Clears any path effect already on the paint so it does not alter this stroke.
                paint.pathEffect = null
            }
        }
    }
}
