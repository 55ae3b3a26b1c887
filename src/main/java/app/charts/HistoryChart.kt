/*
 * Draws a list of (time, value) pairs as a white line, with the formatted highest pressure above
 * it, the lowest below it, and the bounds of the time span under that. The span startTime..endTime
 * is mapped onto the canvas width and the values high..low onto its height, so the highest value
 * sits at the top edge. A tap turns its x back into a time and reports the pair whose time is
 * closest to it. The lambda is keyed on data, so a new list restarts tap detection with fresh
 * values.
 */
package app.charts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import app.altimeter.ui.UnitFormatter
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import java.text.DateFormat
import java.util.Date
import kotlin.math.abs

/**
 * Pressure over time between startTime and endTime, with the highest and lowest value; times are
 * labelled as hours when useRawMinutes, else as dates. A tap hands the nearest point on.
 */
@Composable
fun HistoryChart(
    data: List<Pair<Long, Float>>,
    startTime: Long,
    endTime: Long,
    useRawMinutes: Boolean,
    unitsService: UnitFormatter,
    pressureUnit: PressureUnit,
    measurementUnit: MeasurementUnit,
    temperatureUnit: TemperatureUnit,
    onPointSelected: ((Pair<Long, Float>) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // With empty data there is nothing to scale against, so the whole chart, labels included, is
    // skipped; after this check minOf below cannot throw.
    val high = data.maxOfOrNull { it.second } ?: return
    val low = data.minOf { it.second }
    // Clamped to at least one millisecond so that equal or reversed bounds never divide by zero;
    // for example, a start equal to the end gives a span of 1.
    val span = (endTime - startTime).coerceAtLeast(1L).toFloat()
    val format = if (useRawMinutes) DateFormat.getTimeInstance(DateFormat.SHORT) else DateFormat.getDateInstance(DateFormat.SHORT)
    Column(modifier) {
        Text(unitsService.formatPressure(context, pressureUnit, high), color = Color.White)
        Canvas(
            Modifier.fillMaxWidth().weight(1f).pointerInput(data) {
                detectTapGestures { tap ->
                    val time = startTime + tap.x / size.width * span
                    // minBy keeps the first of equally near pairs, and a tap outside the span
                    // still picks the pair nearest that end.
                    onPointSelected?.invoke(data.minBy { abs(it.first - time) })
                }
            }
        ) {
            // Flat data (high == low) is drawn along the middle instead of dividing by zero; for
            // example, high 1020, low 1000 and value 1010 land at half the height.
            fun at(point: Pair<Long, Float>) = Offset(
                (point.first - startTime) / span * size.width,
                if (high == low) size.height / 2 else (high - point.second) / (high - low) * size.height,
            )
            data.zipWithNext { a, b -> drawLine(Color.White, at(a), at(b), strokeWidth = 4f) }
        }
        Text(unitsService.formatPressure(context, pressureUnit, low), color = Color.White)
        Text(format.format(Date(startTime)) + " – " + format.format(Date(endTime)), color = Color.White)
    }
}
