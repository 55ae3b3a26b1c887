// Chart labels and comparison figures of the history charts, moved here from the merged holder AppUtils.
package app.ads.internal

import V9.u0_2
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.icu.util.Calendar
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Builds the text and positions that label the history charts: time labels along the x axis, value
 * labels up the y axis, and the value-and-trend text that compares a reading with an earlier one.
 * The two label builders measure each text with the given Paint and place it inside a drawing area
 * whose width or height they are given, returning ChartTextPosition entries in drawing order.
 * updateItemsFlag sets one on/lock flag on every comparison item of a list.
 */
object ChartUtils {
    @JvmStatic
    fun buildTimeLabels(
        display: app.altimeter.ui.UnitFormatter,
        startTime: Long,
        endTime: Long,
        hourly: Boolean,
        textPaint: Paint,
        endX: Float,
        width: Float,
        top: Float
    ): ArrayList<app.chart2.ChartTextPosition> {
        // Hourly labels start at the first whole hour after startTime and follow every four hours;
        // daily labels start at startTime itself and follow every 24 hours, with no alignment to
        // midnight.
        if (hourly) {
            val unit = TimeUnit.HOURS
            val step = unit.toMillis(4L)
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(startTime)
            // Calendar fields 12, 13 and 14 are minute, second and millisecond, so this truncates
            // startTime to its hour.
            calendar.set(12, 0)
            calendar.set(13, 0)
            calendar.set(14, 0)
            val base = calendar.getTimeInMillis()
            var time = unit.toMillis(1L) + base
            var end = time
            // Walks from the first label in whole steps until reaching or passing endTime. One
            // step back is the last step-aligned time before endTime: with a first label at 11:00
            // and endTime 22:00, end goes 11, 15, 19, 23 and lastCandidate is 19:00.
            while (end < endTime) {
                end += step
            }
            val lastCandidate = end - step
            val labels = ArrayList<app.chart2.ChartTextPosition>()
            if (step <= 0L) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            val last = u0_2.r(time, lastCandidate, step)
            if (time <= last) {
                var labelHeight = 0.0f
                while (true) {
                    // Maps the label's time linearly onto the chart width. The span runs from
                    // startTime to endTime, so with start 10:25 and end 22:00 the 11:00 label gets
                    // 35/695 ≈ 0.05.
                    val fraction = (time - startTime).toDouble() / (endTime - startTime)
                    val text = DateFormat.getTimeInstance(3).format(Date(time))
                    val rect = Rect()
                    textPaint.getTextBounds(text, 0, text.length, rect)
                    // Fraction 0 lands on endX - width and fraction 1 on endX.
                    val x = width * fraction + (endX - width)
                    // The height of the first label's text bounds, times 1.5, sets the drop below
                    // top for every label.
                    if (labelHeight == 0.0f) {
                        labelHeight = rect.height() * 1.5f
                    }
                    labels.add(app.chart2.ChartTextPosition(x.toFloat(), top + labelHeight, text))
                    if (time == last) {
                        return labels
                    }
                    time += step
                }
            }
            return labels
        }
        val step = TimeUnit.HOURS.toMillis(24L)
        var end = startTime
        while (end < endTime) {
            end += step
        }
        val lastCandidate = end - step
        val labels = ArrayList<app.chart2.ChartTextPosition>()
        if (step <= 0L) {
            throw IllegalArgumentException("Step must be positive, was: $step.")
        }
        val last = u0_2.r(startTime, lastCandidate, step)
        if (startTime <= last) {
            var time = startTime
            var labelHeight = 0.0f
            while (true) {
                val fraction = (time - startTime).toDouble() / (endTime - startTime)
                // Abbreviated weekday name in the default locale.
                val text = SimpleDateFormat("EEE").format(time)
                val rect = Rect()
                textPaint.getTextBounds(text, 0, text.length, rect)
                if (labelHeight == 0.0f) {
                    labelHeight = rect.height() * 1.5f
                }
                labels.add(app.chart2.ChartTextPosition((width * fraction + (endX - width)).toFloat(), top + labelHeight, text))
                if (time == last) {
                    return labels
                }
                time += step
            }
        }
        return labels
    }

    @JvmStatic
    fun buildAxisLabels(
        series: ArrayList<*>,
        count: Int,
        display: app.altimeter.ui.UnitFormatter,
        range: app.chart.HighestLowestMiddle,
        context: Context,
        pressureUnit: app.units.PressureUnit,
        measurementUnit: app.units.MeasurementUnit,
        temperatureUnit: app.units.TemperatureUnit,
        textPaint: Paint,
        x: Float,
        height: Float,
        offset: Float
    ): ArrayList<app.chart2.ChartTextPosition> {
        val highest = range.highest
        val lowest = range.lowest
        val span = highest - lowest
        // count values are spread evenly from lowest to highest in count - 1 steps. With lowest
        // 990, highest 1030 and count 5, step is 10, giving 990, 1000, 1010, 1020, 1030.
        val intervals = count - 1
        val step = span / intervals
        println("====== highest $span count $count step $step")
        // Index 0 sits at the bottom (offset + height) and the last index at offset. Each label is
        // pushed down by its own text height.
        val rowHeight = height / intervals
        val labels = ArrayList<app.chart2.ChartTextPosition>(10)
        for (index in 0 until count) {
            val value = index * step + lowest
            // The format depends only on the type of the series' last entry, so every row uses the
            // same branch. An empty series throws here once count is positive.
            val kind = (series.last() as app.chart2.ChartEntry).type.ordinal
            // Ordinals 0 and 1 both format as pressure, and 2 formats as altitude. Ordinal 3 is
            // passed to A4.h_2.w together with temperatureUnit.
            val text: String = when (kind) {
                0 -> display.formatPressureValue(value.toFloat(), pressureUnit)
                1 -> display.formatPressureValue(value.toFloat(), pressureUnit)
                2 -> display.formatAltitudeValue(context, value.toFloat(), measurementUnit)
                3 -> A4.h_2.w(display, context, value.toFloat(), temperatureUnit, 24)
                else -> throw NoWhenBranchMatchedException()
            }
            val rect = Rect()
            textPaint.getTextBounds(text, 0, text.length, rect)
            labels.add(app.chart2.ChartTextPosition(x - offset / 2, offset + height - index * rowHeight + rect.height(), text))
        }
        return labels
    }

    @JvmStatic
    fun createDeltaLabel(
        context: Context,
        value: Float,
        previousValue: Float?,
        display: app.altimeter.ui.UnitFormatter,
        unit: app.units.PressureUnit
    ): app.ui.model.ValueAndTrendUI {
        val text = A4.h_2.v(display, context, unit, value).first as String
        val delta: app.ui.model.ComparisonTrendUI?
        if (previousValue != null) {
            val difference = value - previousValue
            val differenceText = A4.h_2.v(display, context, unit, difference).first as String
            // The sign of the difference picks the prefix and colour. A positive difference gets
            // "+" and green, zero gets "=" and white, and a negative one gets no prefix and red.
            // For value 1013 and previous 1010 the difference is 3, which is green with "+".
            delta = if (difference > 0.0f) {
                app.ui.model.ComparisonTrendUI(" (+$differenceText)", androidx.compose.ui.graphics.Color.Green)
            } else if (difference == 0.0f) {
                app.ui.model.ComparisonTrendUI(" (=$differenceText)", androidx.compose.ui.graphics.Color.White)
            } else {
                app.ui.model.ComparisonTrendUI(" ($differenceText)", androidx.compose.ui.graphics.Color.Red)
            }
        } else {
            // Without a previous value only the formatted value is shown, with no trend part.
            delta = null
        }
        return app.ui.model.ValueAndTrendUI(value, text, delta)
    }

    @JvmStatic
    fun updateItemsFlag(items: List<app.ui.model.ComparisonDataUI>, checked: Boolean): List<app.ui.model.ComparisonDataUI> {
        // The items in the new list are the same objects as in the input, so the flags set below
        // change the caller's items too.
        val result = ArrayList(items)
        val size = result.size
        for (index in 0 until size) {
            val element = result[index]
            val item = element
            item.isOn = checked
            item.chartEntries.isLocked = checked
            // Put the updated item back at the position of the first entry with its id.
            val count = result.size
            var position = -1
            for (candidate in 0 until count) {
                if (result[candidate].id == item.id) {
                    position = candidate
                    break
                }
            }
            result.removeAt(position)
            result.add(position, element)
        }
        return result
    }
}
