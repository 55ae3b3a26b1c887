package app.chart2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.Canvas as ComposeCanvas

/**
 * y is passed to drawText as the baseline, not the top of the text.
 */
data class ChartTextPosition(val x: Float, val y: Float, val text: String) {
    fun drawTextOnSketch(canvas: ComposeCanvas, textPaint: Paint, centerText: Boolean) {
        // With centerText, x is moved left by half the measured width, using integer division. A
        // width of 41 px gives x - 20.
        val textBounds = Rect().also { textPaint.getTextBounds(text, 0, text.length, it) }
        canvas.nativeCanvas.drawText(
            text, x - if (centerText) { textBounds.width() / 2 } else { 0 }, y, textPaint
        )
    }

    fun drawTextOnCanvas(canvas: Canvas, paint: Paint, centerText: Boolean) {
        val textBounds = Rect().also { paint.getTextBounds(text, 0, text.length, it) }
        canvas.drawText(
            text,
            x - if (centerText) { textBounds.width() / 2 } else { 0 },
            y, paint
        )
    }
}
