package com.quanoria.android.apps.coreweathernetwork.model

import com.squareup.moshi.Json
import androidx.annotation.Keep
import java.io.Serializable

/**
 * One time step: the instant values and the summaries of the next hour and the next 12 hours, which
 * the later steps of a forecast leave out.
 */
@Keep
data class NetworkWeatherFeedData(
    @Json(name = "instant")
    var instant: NetworkWeatherFeedInstant,
    @Json(name = "next_1_hours")
    var next1Hour: NetworkWeatherFeedNextHour?,
    @Json(name = "next_12_hours")
    var next12Hours: NetworkWeatherFeedNext12Hours?
) : Serializable
