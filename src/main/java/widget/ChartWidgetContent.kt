package widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.toArgb
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.color.DayNightColorProvider
import com.facebook.appevents.j_2
import widget.model.WeatherUiState

/**
 * The chart column of the wide widget: the sea-level pressure forecast of [state] as a line, drawn
 * into a bitmap with the widget's aspect ([amount] is its packed size) and stretched over the column.
 */
class ChartWidgetContent(
    val amount: Long,
    val state: WeatherUiState,
    val context: Context
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        val composer = second as Composer
        // Content scale 2 is FillBounds.
        j_2.d(ImageProvider(chartBitmap()), "", j_2.n(GlanceModifier), 2, null, composer, 0, 0)
        return Unit
    }

    /** The forecast points joined by a line, the lowest value at the bottom and the highest at the top. */
    fun chartBitmap(): Bitmap {
        val size = r1.h_2(amount)
        val width = (size.width.value * 2).toInt().coerceAtLeast(2)
        val height = (size.height.value * 2).toInt().coerceAtLeast(2)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val points = state.chartEntries.map { it.entry.entry }
        if (points.size < 2) return bitmap
        val minX = points.minOf { it.x }
        val spanX = (points.maxOf { it.x } - minX).takeIf { it > 0 } ?: 1.0
        val minY = points.minOf { it.y }
        val spanY = (points.maxOf { it.y } - minY).takeIf { it > 0 } ?: 1.0
        val line = 4f
        val path = Path()
        points.forEachIndexed { index, point ->
            val x = ((point.x - minX) / spanX * (width - line) + line / 2).toFloat()
            val y = (height - line / 2 - (point.y - minY) / spanY * (height - line)).toFloat()
            if (index == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = line
            color = (WidgetTextColor as DayNightColorProvider).getColor(context).toArgb()
        }
        Canvas(bitmap).drawPath(path, paint)
        return bitmap
    }
}
