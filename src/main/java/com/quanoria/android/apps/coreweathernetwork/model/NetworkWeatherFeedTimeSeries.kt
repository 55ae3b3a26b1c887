/*
 * One timeseries entry, holding the time as an unparsed string and its data block, both required.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import com.squareup.moshi.Json
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NetworkWeatherFeedTimeSeries(
    @Json(name = "time")
    var time: String,
    @Json(name = "data")
    var data: NetworkWeatherFeedData
) : Serializable
