/*
 * Display data for one condition row; the extra icon and its rotation are optional.
 */
package weather.ui

import androidx.annotation.DrawableRes

data class WeatherConditionsListUI(
    @DrawableRes val iconResId: Int,
    val conditionTitle: String,
    val value: String,
    @DrawableRes val additionalIcon: Int?,
    val additionalIconRotation: Float?
)
