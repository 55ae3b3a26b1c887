/*
 * Acts as a callback whose behaviour is fixed by mode. Modes 0 and 1 turn the float read from
 * provider into a scale factor relative to baseScale and pass it, with a pivot picked by
 * scaleRight, to the target's g and n. Any other mode treats provider as a list of ChartSeries,
 * turns each enabled series into a sorted, styled dataset, installs the datasets on the chart
 * view, sets the x axis range and formatter and redraws. scaleRight also switches point positions
 * between day of week and day of month.
 */
package app.barometer.ui

import app.barometer.chart.ChartFillFormatter
import app.barometer.chart.DayAxisFormatter
import app.barometer.data.ChartSeries
import app.barometer.internal.FloatSource
import app.barometer.sorting.ChartPointComparator
import java.time.ZoneId
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit
import C0.*

class ChartUpdateCallback(
    val provider: Any,
    val baseScale: Float,
    val scaleRight: Boolean,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (mode) {
            0 -> {
                val scope = target as C0.O_2
                val value = (provider as FloatSource).invoke()
                // Shrink factor: with baseScale 100, a reading of 50 gives 1 / 1.5 ≈ 0.667, while
                // zero or negative readings leave the factor at 1.
                val factor = if (value > 0f) 1 / (value / baseScale + 1f) else 1f
                scope.g(factor)
                // Both modes pass 0 as the first argument when scaleRight is set and 1 otherwise;
                // only the second argument differs.
                scope.n(C0.M_2.i(if (scaleRight) 0f else 1f, 0f))
            }
            1 -> {
                val scope = target as C0.O_2
                val value = (provider as FloatSource).invoke()
                // Growth factor, the inverse of mode 0's: the same reading of 50 against 100 gives
                // 1.5.
                val factor = if (value > 0f) value / baseScale + 1f else 1f
                scope.g(factor)
                scope.n(C0.M_2.i(if (!scaleRight) 1f else 0f, 0.5f))
            }
            else -> {
                val view = target as G7.c_2
                val datasets = ArrayList<I7.e_2>()
                for (group in provider as ArrayList<*>) {
                    group as ChartSeries
                    if (!group.enabled) continue

                    val points = ArrayList<I7.c_2>(group.entries.size)
                    for (entry in group.entries) {
                        // Readings are stored in seconds
                        val instant = (entry.entry.x * 1000).toLong()
                        val date = Date(instant)
                        val localDateStart = date.toInstant()
                            .atZone(ZoneId.systemDefault())
                            .toLocalDate()
                            .atStartOfDay(ZoneId.systemDefault())
                            .toInstant()
                            .toEpochMilli()
                        // Fraction of the local day already elapsed, divided by a fixed 86,400,000
                        // ms; a reading at 18:00 gives 0.75, so on a Wednesday in week layout x
                        // becomes 3 + 0.75 = 3.75.
                        val dayFraction = (date.time - localDateStart).toDouble() /
                            TimeUnit.DAYS.toMillis(1L)
                        val localDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                        // dayOfWeek runs from Monday as 1 to Sunday as 7, so readings from
                        // different weeks or months land on the same x range.
                        val day = if (scaleRight) localDate.dayOfWeek.value else localDate.dayOfMonth
                        val x = day.toFloat() + dayFraction.toFloat()
                        if (scaleRight) {
                            println("===== compar $x ${Date((entry.entry.x * 1000).toLong())}")
                        }
                        points.add(I7.c_2(x, entry.entry.y.toFloat(), entry.itemId))
                    }
                    // Sorting is needed because the x values come from day positions, not from the
                    // order of group.entries.
                    Collections.sort(points, ChartPointComparator(3))

                    val dataSet = I7.e_2(points)
                    dataSet.e = false
                    dataSet.t = 0
                    dataSet.d = 1
                    val color = group.type
                    if (dataSet.a == null) {
                        dataSet.a = ArrayList()
                    }
                    // Clearing before adding leaves exactly one entry, the series type, whether
                    // the list was just created or reused; C below follows the same rule.
                    dataSet.a.clear()
                    dataSet.a.add(color)
                    // Highlighted series get width 6 instead of 2, and the width is held within 0
                    // to 10 before it goes to P7.f_2.c.
                    var width = if (group.highlighted) 6.0f else 2.0f
                    if (width < 0.0f) width = 0.0f
                    if (width > 10.0f) width = 10.0f
                    dataSet.z = P7.f_2.c(width)
                    dataSet.I = true
                    dataSet.j = false
                    dataSet.J = false
                    if (dataSet.C == null) {
                        dataSet.C = ArrayList()
                    }
                    dataSet.C.clear()
                    dataSet.C.add(color)
                    dataSet.E = P7.f_2.c(4.0f)
                    dataSet.B = 1
                    dataSet.A = false
                    dataSet.H = ChartFillFormatter(view, 0)
                    datasets.add(dataSet)
                }

                val dataSetList = datasets.toList()
                // The four pairs start at opposite ends of the float range, and the dataset list
                // is assigned before data.a() runs, so that call sees every dataset.
                val data: I7.b_2 = I7.d_2()
                data.a = -3.4028235E38f
                data.b = Float.MAX_VALUE
                data.c = -3.4028235E38f
                data.d = Float.MAX_VALUE
                data.e = -3.4028235E38f
                data.f = Float.MAX_VALUE
                data.g = -3.4028235E38f
                data.h = Float.MAX_VALUE
                data.i = dataSetList
                data.a()
                view.setData(data)

                val xAxis = view.xAxis
                xAxis.y = true
                xAxis.B = 1.0f
                xAxis.C = Math.abs(xAxis.A - 1.0f)
                val xAxisEnd = view.xAxis
                xAxisEnd.z = true
                xAxisEnd.A = baseScale
                // C is recomputed after A changes; when both view.xAxis reads return the same
                // axis, B is 1, so a baseScale of 7 yields C = 6.
                xAxisEnd.C = Math.abs(xAxisEnd.A - xAxisEnd.B)
                // Formatter 0 goes with the week layout and 1 with the month layout.
                view.xAxis.f = if (scaleRight) DayAxisFormatter(0) else DayAxisFormatter(1)
                view.invalidate()
            }
        }
    }
}
