/*
 * Moshi maps the precipitation_amount, air_temperature_max and air_temperature_min JSON keys onto
 * nullable floats, so the JSON may omit or null any of them.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import com.squareup.moshi.Json
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NetworkWeatherFeedNextSummaryDetails(
    @Json(name = "precipitation_amount")
    var precipitationAmount: Float?,
    @Json(name = "air_temperature_max")
    var airTemperatureMax: Float?,
    @Json(name = "air_temperature_min")
    var airTemperatureMin: Float?
) : Serializable {
}
