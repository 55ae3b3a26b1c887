/*
 * Draws a pressure history chart inside a Compose draw-behind block. Each pass derives the layout
 * from the canvas size and publishes the width and left-axis width through two float states. It
 * draws axis and time labels from ChartUtils, three horizontal and the per-label vertical grid
 * lines, the data line with a gradient fill, optional dots and the selected-point marker.
 * Positions in dataPoints are scaled into the plot area, and pointBuffer is refilled each pass.
 */
package app.chart

import android.content.Context
import android.graphics.Paint
import android.graphics.PointF
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.ads.internal.ChartUtils
import app.altimeter.ui.UnitFormatter
import app.chart2.ChartPoint
import app.chart2.ChartEntry
import app.theme.MarkerColor
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import kotlin.jvm.internal.Ref

class PressureChartDrawer(
    private val compact: Boolean,
    private val segments: ArrayList<ChartEntry>,
    private val index: Int,
    private val display: UnitFormatter,
    private val layout: HighestLowestMiddle,
    private val context: Context,
    private val pressureUnit: PressureUnit,
    private val measurementUnit: MeasurementUnit,
    private val temperatureUnit: TemperatureUnit,
    private val paint: Paint,
    private val colorPrimary: Long,
    private val colorSecondary: Long,
    private val drawDots: Boolean,
    private val lineColor: Long,
    private val pointBuffer: ArrayList<PointF>,
    private val dataPoints: ArrayList<Pair<Any?, ChartPoint>>,
    private val baseColor: Long,
    private val widthAnim: MutableFloatState,
    private val scaleAnim: MutableFloatState,
    private val selectedIndex: MutableState<Int?>,
    private val highlightColor: Ref.LongRef,
    private val markerColor: Ref.LongRef
) : Function1<DrawScope, Unit> {
    override fun invoke(drawBehind: DrawScope) {
        val canvasWidth = drawBehind.size.width
        // These two states are written on every draw, so readers see the latest canvas width and
        // axis width.
        widthAnim.floatValue = canvasWidth
        // Width of the left axis area
        val axisLeftWidth = if (compact) canvasWidth / 10f else canvasWidth / 7.5f
        scaleAnim.floatValue = axisLeftWidth
        val canvasHeight = drawBehind.size.height
        val pressureLabelHeight = canvasHeight / 20f
        val pressureLabelWidth = canvasHeight / 10f
        val axisBottom = canvasHeight - pressureLabelWidth
        val axisHeight = axisBottom - pressureLabelHeight * 2
        val axisGap = axisHeight / 4
        val pressureLabels = ChartUtils.buildAxisLabels(
            segments,
            index,
            display,
            layout,
            context,
            pressureUnit,
            measurementUnit,
            temperatureUnit,
            paint,
            axisLeftWidth,
            axisHeight,
            pressureLabelHeight
        )
        val axisRight = canvasWidth - axisLeftWidth
        val timeLabels = ChartUtils.buildTimeLabels(
            display,
            colorPrimary,
            colorSecondary,
            drawDots,
            paint,
            canvasWidth,
            axisRight,
            axisBottom
        )
        pressureLabels.forEach { it.drawTextOnSketch(drawBehind.drawContext.canvas, paint, false) }
        // Each time label also gets a vertical grid line from the top margin to axisBottom.
        // Even-indexed lines use alpha 0.7 and odd ones 0.3.
        timeLabels.forEachIndexed { i, tl ->
            tl.drawTextOnSketch(drawBehind.drawContext.canvas, paint, true)
            drawBehind.drawPath(
                path = Path().apply { moveTo(tl.x, pressureLabelHeight); lineTo(tl.x, axisBottom) },
                color = Color.White.copy(alpha = if (i % 2 == 0) 0.7f else 0.3f),
                style = Stroke(width = 1f, cap = StrokeCap.Square)
            )
        }
        // Color(ULong) reads the Long as a packed Compose color value, so lineColor must hold one.
        val lineTint = Color(lineColor.toULong())
        // The three horizontal lines sit one, two and three axisGaps below the top margin, at y
        // 100, 180 and 260 in the 1000×400 example.
        drawBehind.drawPath(
            path = Path().apply {
                moveTo(axisLeftWidth, pressureLabelHeight + axisGap)
                lineTo(canvasWidth, pressureLabelHeight + axisGap)
            },
            color = lineTint.copy(alpha = 0.3f),
            style = Stroke(width = 1f, cap = StrokeCap.Square)
        )
        drawBehind.drawPath(
            path = Path().apply {
                moveTo(axisLeftWidth, axisGap * 2 + pressureLabelHeight)
                lineTo(canvasWidth, axisGap * 2 + pressureLabelHeight)
            },
            color = lineTint.copy(alpha = 0.3f),
            style = Stroke(width = 1f, cap = StrokeCap.Square)
        )
        drawBehind.drawPath(
            path = Path().apply {
                moveTo(axisLeftWidth, axisGap * 3 + pressureLabelHeight)
                lineTo(canvasWidth, axisGap * 3 + pressureLabelHeight)
            },
            color = lineTint.copy(alpha = 0.3f),
            style = Stroke(width = 1f, cap = StrokeCap.Square)
        )
        // Cleared first because the same buffer is reused across draws and must hold only this
        // pass's points.
        pointBuffer.clear()
        dataPoints.forEach { pair ->
            val xPos = (pair.second.x * (canvasWidth - axisLeftWidth)).toFloat() + axisLeftWidth
            val yPos = (axisHeight * pair.second.y + pressureLabelHeight).toFloat()
            pointBuffer.add(PointF(xPos, yPos))
        }
        val linePath = Path().apply {
            // first() throws NoSuchElementException when dataPoints is empty, so the block needs
            // at least one point.
            moveTo(pointBuffer.first().x, pointBuffer.first().y)
            for (i in 1 until pointBuffer.size) lineTo(pointBuffer[i].x, pointBuffer[i].y)
        }
        // Copy of the line closed along the bottom axis, used for the gradient fill
        val fillPath = android.graphics.Path(linePath.asAndroidPath()).asComposePath().apply {
            // The fill drops from the last point to axisBottom, runs back under the first point
            // and closes. This keeps the area between the line and the bottom axis.
            lineTo(pointBuffer.last().x, canvasHeight - pressureLabelWidth)
            lineTo(pointBuffer.first().x, canvasHeight - pressureLabelWidth)
            close()
        }
        val fillColor = Color(baseColor.toULong())
        // The gradient runs vertically from the canvas top to axisBottom, fading from 0.4 alpha to
        // transparent. The fill is drawn before the 8-pixel line so the line stays on top.
        drawBehind.drawPath(
            path = fillPath,
            brush = Brush.linearGradient(
                colors = listOf(
                    fillColor.copy(alpha = 0.4f),
                    fillColor.copy(alpha = 0.2f),
                    fillColor.copy(alpha = 0.05f),
                    Color.Transparent
                ),
                start = Offset.Zero,
                end = Offset(0f, canvasHeight - pressureLabelWidth)
            )
        )
        drawBehind.drawPath(
            path = linePath,
            color = lineTint,
            style = Stroke(width = 8f, cap = StrokeCap.Round)
        )
        // The radius-12 dots are drawn only when drawDots is false.
        if (!drawDots) {
            for (i in pointBuffer.indices) {
                drawBehind.drawCircle(MarkerColor.dotColor, 12f, Offset(pointBuffer[i].x, pointBuffer[i].y))
            }
        }
        // A null or out-of-range selected index draws nothing, because getOrNull returns null.
        selectedIndex.value?.let { idx ->
            dataPoints.getOrNull(idx)?.let { selected ->
                val x = (canvasWidth - axisLeftWidth) * selected.second.x.toFloat() + axisLeftWidth
                val y = (axisHeight * selected.second.y + pressureLabelHeight).toFloat()
                val highlightPath = Path().apply {
                    moveTo(x, pressureLabelHeight)
                    lineTo(x, axisBottom)
                }
                drawBehind.drawPath(
                    path = highlightPath,
                    color = Color(highlightColor.element.toULong()),
                    style = Stroke(width = 4f, cap = StrokeCap.Square)
                )
                // The smaller circle in markerColor drawn over the 16-radius highlight circle
                // leaves a 6-pixel ring.
                drawBehind.drawCircle(Color(highlightColor.element.toULong()), 16f, Offset(x, y))
                drawBehind.drawCircle(Color(markerColor.element.toULong()), 10f, Offset(x, y))
            }
        }
    }
}
