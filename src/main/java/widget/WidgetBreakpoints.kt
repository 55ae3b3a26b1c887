package widget

import com.facebook.appevents.j_2

/**
 * The widget widths at which it shows more (BarometerGlanceWidget's compact and medium sizes): from
 * medium on, both pressures; above wide, also the summary and the forecast chart.
 */
object WidgetBreakpoints {
    val medium = j_2.b(200f, 100f)
    val wide = j_2.b(300f, 100f)
}
