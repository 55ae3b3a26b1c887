package com.quanoria.android.apps.coreweathernetwork.model

import serialization.AppActivityData
import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every field is nullable, so a summary may omit any of the three values.
 */
@Keep
data class NetworkWeatherFeedNextSummaryDetails(
    @AppActivityData("precipitation_amount")
    var precipitationAmount: Float?,
    @AppActivityData("air_temperature_max")
    var airTemperatureMax: Float?,
    @AppActivityData("air_temperature_min")
    var airTemperatureMin: Float?
) : Serializable {
}
