package app.summary

import app.forecast.ForecastItem
import app.model.BarometricData
import java.util.Date

/** The measurement the current data stands for (its sea-level pressure); null without it or a place. */
fun summaryBaseOf(item: ForecastItem): BarometricData? {
    val pressure = item.pressure ?: return null
    val latitude = item.latitude ?: return null
    val longitude = item.longitude ?: return null
    return BarometricData(
        0L, Date(), pressure, item.address?.displayName(), latitude, longitude, item.altitude,
        item.temperature, null, false, item.cloudiness, item.conditionsResId, null, null
    )
}
