/*
 * Next-hour part of a time step, where the summary and the details are both nullable and either
 * may be absent.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import com.squareup.moshi.Json
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NetworkWeatherFeedNextHour(
    @Json(name = "summary")
    var summary: NetworkWeatherFeedSummary?,
    @Json(name = "details")
    var details: NetworkWeatherFeedNextSummaryDetails?
) : Serializable
