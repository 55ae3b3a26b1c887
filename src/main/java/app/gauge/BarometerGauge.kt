/*
 * Hosts a GaugeView inside Compose. The factory builds the view and styles it once, and update
 * copies each GaugeData field onto it and then asks for a redraw.
 */
package app.gauge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.telvilor.coreui.R

/**
 * The dial of the barometer and altimeter screens: a [GaugeView] showing [gauge]'s scale and
 * value. 100 ticks of 3.6 degrees, a major one every tenth, make the full ring.
 */
@Composable
fun BarometerGauge(gauge: GaugeData, modifier: Modifier = Modifier) {
    // The factory runs once for each view. The update block runs after it and again on
    // recomposition with a new gauge, so the scale and value are set only in update.
    AndroidView(
        factory = { context ->
            GaugeView(context, null, 0).apply {
                ringStrokeWidth = resources.getDimension(R.dimen.gauge_oval_line_thickness)
                minorTickStrokeWidth = resources.getDimension(R.dimen.gauge_scale_thin_line_thickness)
                majorTickStrokeWidth = resources.getDimension(R.dimen.gauge_scale_thick_line_thickness)
                tickColor = ContextCompat.getColor(context, R.color.gauge_view_line_color)
                ringColor = ContextCompat.getColor(context, R.color.gauge_view_line_color_transparent)
                // Keep tickCount × tickRotation at 360 (here 100 × 3.6) whenever either one
                // changes.
                tickCount = 100
                tickRotation = 3.6f
                majorTickInterval = 10
                subdivisions = 10
            }
        },
        modifier = modifier,
        update = { view ->
            view.gaugeType = gauge.type
            view.minValue = gauge.minValue
            view.maxValue = gauge.maxValue
            view.showDecimals = gauge.showDecimals
            view.value = gauge.value
            view.invalidate()
        },
    )
}
