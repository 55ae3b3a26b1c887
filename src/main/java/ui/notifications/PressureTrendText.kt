/*
 * Maps each pressure trend time span to its label string, read through the given Context.
 */
package ui.notifications

import android.content.Context
import app.model.PressureTrendTime
import com.telvilor.coreui.R

/**
 * Used as an expression, the when must cover every PressureTrendTime value, so each new value
 * needs its own label branch here.
 */
internal fun PressureTrendTime.trendLabel(context: Context): String = when (this) {
    PressureTrendTime.ONE_HOUR -> context.getString(R.string.pressure_trend_1h)
    PressureTrendTime.THREE_HOURS -> context.getString(R.string.pressure_trend_3h)
    PressureTrendTime.SIX_HOURS -> context.getString(R.string.pressure_trend_6h)
    PressureTrendTime.TWELVE_HOURS -> context.getString(R.string.pressure_trend_12h)
    PressureTrendTime.TWENTY_FOUR_HOURS -> context.getString(R.string.pressure_trend_24h)
}
