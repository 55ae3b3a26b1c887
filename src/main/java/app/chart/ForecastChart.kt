package app.chart

import android.graphics.Paint
import android.graphics.PointF
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp
import app.altimeter.ui.UnitFormatter
import app.chart2.ChartEntry
import app.chart2.ChartPoint
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import kotlin.jvm.internal.Ref

/**
 * Line chart of [entries] (x in seconds, y the value) over [startTime]..[endTime] in ms, drawn by
 * [PressureChartDrawer]: hourly time labels when [hourly], else weekdays; five value labels.
 */
@Composable
fun ForecastChart(
    entries: ArrayList<ChartEntry>,
    startTime: Long,
    endTime: Long,
    hourly: Boolean,
    display: UnitFormatter,
    pressureUnit: PressureUnit,
    measurementUnit: MeasurementUnit,
    temperatureUnit: TemperatureUnit,
    onSelected: ((ChartEntry?) -> Unit)?,
    modifier: Modifier = Modifier,
    compact: Boolean = false,
) {
    val context = LocalContext.current
    val textSize = with(LocalDensity.current) { 12.sp.toPx() }
    val width = remember { mutableFloatStateOf(0f) }
    val axisWidth = remember { mutableFloatStateOf(0f) }
    val selected = remember { mutableStateOf<Int?>(null) }
    val shown = remember { mutableStateOf<List<ChartEntry>>(entries) }
    LaunchedEffect(entries) { shown.value = entries }
    // Nothing to draw until the series arrives; the drawer needs at least one point.
    if (entries.isEmpty()) {
        Spacer(modifier)
        return
    }
    val highest = entries.maxOf { it.value }.toDouble()
    val lowest = entries.minOf { it.value }.toDouble()
    val pad = if (highest == lowest) 1.0 else (highest - lowest) * 0.1
    val range = HighestLowestMiddle(highest + pad, lowest - pad, (highest + lowest) / 2)
    val span = (endTime - startTime).coerceAtLeast(1L).toDouble()
    // x from 0 at startTime to 1 at endTime; y from 0 at the highest label to 1 at the lowest.
    val points = entries.mapTo(ArrayList<Pair<Any?, ChartPoint>>()) {
        Pair(it.itemId, ChartPoint((it.entry.x * 1000 - startTime) / span, (range.highest - it.value) / (range.highest - range.lowest)))
    }
    val paint = Paint().apply {
        color = android.graphics.Color.WHITE
        isAntiAlias = true
        this.textSize = textSize
    }
    val drawer = PressureChartDrawer(
        compact, entries, 5, display, range, context, pressureUnit, measurementUnit, temperatureUnit, paint,
        startTime, endTime, hourly, Color.White.value.toLong(), ArrayList<PointF>(), points, Color(0xFF64B5F6).value.toLong(),
        width, axisWidth, selected, Ref.LongRef().apply { element = Color.White.value.toLong() },
        Ref.LongRef().apply { element = Color(0xFF1565C0).value.toLong() },
    )
    // The chart fills the width it is given; a drag across it selects the point nearest to the
    // finger (GestureInputHandler).
    Spacer(modifier.fillMaxWidth().drawBehind(drawer).pointerInput(points, GestureInputHandler(onSelected, points, axisWidth, width, selected, shown) as suspend PointerInputScope.() -> Unit))
}
