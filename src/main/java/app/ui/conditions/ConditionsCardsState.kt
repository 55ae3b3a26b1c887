package app.ui.conditions

import app.forecast.WeatherPoint
import app.map.model.WeatherData
import app.ui.stats.AppActivityData
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import weather.ui.WeatherConditionsListUI

/** The details screen's rows for a point, with its place name and the data they come from. */
class ConditionsCardsState(val location: String?, val items: List<WeatherConditionsListUI>, val data: WeatherData?)

/** The unit settings the details screen formats with. */
data class InitialUnits(val pressureUnit: PressureUnit, val measurementUnit: MeasurementUnit, val temperatureUnit: TemperatureUnit)

/** The point's forecast charts: the steps of the next 24 hours, and the whole forecast a day at a time. */
class WeatherCondition(val chartData: AppActivityData, val activityData: AppActivityData)

/**
 * Splits the forecast into the two charts; daily keeps one step a day (the first of each day).
 * Null when the forecast is empty.
 */
fun buildCards(forecast: List<WeatherPoint>, daily: Boolean): WeatherCondition? {
    if (forecast.isEmpty()) return null
    val end = forecast.first().time + TimeUnit.HOURS.toMillis(24)
    val days = if (daily) forecast.distinctBy { TimeUnit.MILLISECONDS.toDays(it.time + TimeZone.getDefault().getOffset(it.time)) } else forecast
    return WeatherCondition(AppActivityData(forecast.filter { it.time <= end }), AppActivityData(days))
}
