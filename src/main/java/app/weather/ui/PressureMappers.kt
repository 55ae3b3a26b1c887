/*
 * Turns forecast data into chart entries and maps each pressure trend to an arrow drawable.
 */
package app.weather.ui

import app.chart2.ChartEntry
import app.chart2.ChartPoint
import app.chart2.HistoryDataType
import com.telvilor.coreui.R
import com.quanoria.android.barometer.barometer.model.PressureTrend

fun ForecastData.toPressureEntries(
    isMsl: Boolean
): ArrayList<ChartEntry> {
    // Each entry gets id -1 and an MSL or plain pressure type; its point takes entry.time / 1000
    // and the same pressure.
    return entries.mapTo(ArrayList()) { entry ->
        val pressure: Float = entry.pressure
        ChartEntry(
            -1,
            if (isMsl) HistoryDataType.MSL_PRESSURE else HistoryDataType.PRESSURE,
            pressure,
            ChartPoint(
                entry.time / 1000,
                pressure
            )
        )
    }
}

/**
 * The when has no else branch, so a new PressureTrend value must get an icon here before this
 * compiles.
 */
fun PressureTrend.getTrendIcon(): Int = when (this) {
    PressureTrend.RISING -> R.drawable.ic_up_right
    PressureTrend.STEADY -> R.drawable.ic_right
    PressureTrend.FALLING -> R.drawable.ic_down_right
}
