/*
 * Weather view display data; temperatures are value-and-unit pairs, and all fields except current
 * temperature and condition rows are nullable.
 */
package weather.ui

import androidx.annotation.DrawableRes

import java.util.ArrayList

data class WeatherUI(
    val temperatureAndUnit: Pair<String, String>,
    val minTempAndUnit: Pair<String, String>?,
    val maxTempAndUnit: Pair<String, String>?,
    @param:DrawableRes val conditionsResId: Int?,
    val conditionsDesc: String?,
    val conditions: ArrayList<WeatherConditionsListUI>,
    val moonPhaseImageUrl: String?
)
