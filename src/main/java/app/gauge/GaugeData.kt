package app.gauge

import com.tallelix.coreui.gauge.GaugeType

/**
 * What a gauge shows: its kind, the scale from minValue to maxValue, whether tick labels get
 * decimals, and the value the needle points at (in the scale's unit).
 */
data class GaugeData(
    val type: GaugeType,
    val minValue: Float,
    val maxValue: Float,
    val showDecimals: Boolean,
    val value: Float
)
