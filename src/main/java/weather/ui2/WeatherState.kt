package weather.ui2

import weather.ui.WeatherUI

/** What the weather sheet shows: the weather once it is known, a progress indicator before. */
sealed interface HigherLowerNotification

/** The weather is known. */
data class AutosaveNotification(val weather: WeatherUI) : HigherLowerNotification

/** Waiting for the weather. */
data object LevelNotification : HigherLowerNotification

/**
 * The weather sheet's state from the current data's weather and the moon-phase image URL: the
 * temperature now with today's range, the conditions icon, and one row per reading the forecast
 * has, in the user's units. Waiting while there is no weather yet.
 */
suspend fun buildWeatherState(
    context: android.content.Context,
    formatter: app.altimeter.ui.UnitFormatter?,
    preferences: app.barometer.flow.SettingsRepository,
    moonPhaseImageUrl: String?,
    item: app.forecast.ForecastItem?,
): HigherLowerNotification {
    val sample = item?.weather ?: return LevelNotification
    val display = formatter ?: return LevelNotification
    val temperatureUnit = preferences.getTemperatureUnit()
    val measurementUnit = preferences.getMeasurementUnit()
    val speedUnit = preferences.getSpeedUnit()
    fun temperature(celsius: Float) = display.formatTemperature(context, celsius, temperatureUnit)
    fun text(pair: Pair<String, String>) = "${pair.first} ${pair.second}"
    val rows = ArrayList<weather.ui.WeatherConditionsListUI>()
    fun row(icon: Int, title: Int, value: String, extraIcon: Int? = null, rotation: Float? = null) =
        rows.add(weather.ui.WeatherConditionsListUI(icon, context.getString(title), value, extraIcon, rotation))
    sample.precipitation?.let { row(com.telvilor.coreui.R.drawable.ico_precipitation, com.telvilor.coreui.R.string.precipitation, text(display.formatPrecipitation(it, measurementUnit))) }
    sample.windSpeed?.let {
        row(
            com.telvilor.coreui.R.drawable.ico_wind, com.telvilor.coreui.R.string.wind_speed, text(display.formatSpeed(context, it, speedUnit)),
            sample.windDirection?.let { com.telvilor.coreui.R.drawable.ico_arrow }, sample.windDirection,
        )
    }
    sample.humidity?.let { row(com.telvilor.coreui.R.drawable.ico_humidity, com.telvilor.coreui.R.string.humidity, "${it.toInt()} %") }
    sample.cloudArea?.let { row(com.telvilor.coreui.R.drawable.ico_cloudy, com.telvilor.coreui.R.string.cloudiness, "${it.toInt()} %") }
    sample.dewPoint?.let { row(com.telvilor.coreui.R.drawable.ico_dewpoint, com.telvilor.coreui.R.string.dewpoint_temperature, text(temperature(it))) }
    sample.fogArea?.let { row(com.telvilor.coreui.R.drawable.ico_fog, com.telvilor.coreui.R.string.fog, "${it.toInt()} %") }
    return AutosaveNotification(
        weather.ui.WeatherUI(
            temperature(sample.temperature),
            sample.minTemperature?.let { temperature(it) },
            sample.maxTemperature?.let { temperature(it) },
            sample.symbolResId12Hours ?: sample.symbolResId1Hour,
            null,
            rows,
            moonPhaseImageUrl,
        )
    )
}
