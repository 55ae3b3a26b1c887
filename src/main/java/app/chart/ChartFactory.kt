/*
 * Builds and styles an MPAndroidChart LineChart for history display. Touch is off, legend,
 * description and right axis are hidden, and white styling is used. The x axis gets a lower bound
 * from minimum and a time formatter chosen by useDayFormat. The left axis gets a
 * PressureAxisFormatter bound to the same chart.
 */
package app.chart

import android.content.Context
import android.graphics.Color
import app.altimeter.ui.DisplayUnit
import app.units.PressureUnit
import com.github.mikephil.charting.charts.LineChart

class ChartFactory(
    private val minimum: Float,
    private val useDayFormat: Boolean,
    private val display: DisplayUnit,
    private val pressureUnit: PressureUnit
) : Function1<Context, Any> {
    override fun invoke(ctx: Context): Any {
        val chart = LineChart(ctx).apply {
            description.a = false
            setTouchEnabled(false)
            setDragDecelerationFrictionCoef(0.9f)
            setDragEnabled(true)
            setScaleEnabled(true)
            setDrawGridBackground(false)
            setHighlightPerDragEnabled(true)
            legend.a = false
            setExtraBottomOffset(8f)
        }
        chart.xAxis.apply {
            i = Color.WHITE
            g = Color.WHITE
            E = 2
            e = Color.WHITE
            t = false
            s = false
            v = true
            o = 4
            r = true
            p = 1f
            q = true
            y = true
            B = 1f
            // C is recomputed from A and B after each of them changes so it matches the final
            // pair. For example, minimum 0 and B 1 give C = 1.
            C = Math.abs(A - B)
            z = true
            A = minimum
            C = Math.abs(A - B)
            // The boolean only switches the argument given to TimeConverterFactory, 2 when true
            // and 3 otherwise.
            f = if (useDayFormat) TimeConverterFactory(2) else TimeConverterFactory(3)
        }
        chart.axisLeft.apply {
            i = Color.WHITE
            g = Color.WHITE
            H = 1
            e = Color.WHITE
            s = true
            q = false
            f = PressureAxisFormatter(display, chart, pressureUnit)
        }
        chart.axisRight.a = false
        chart.invalidate()
        return chart
    }
}
