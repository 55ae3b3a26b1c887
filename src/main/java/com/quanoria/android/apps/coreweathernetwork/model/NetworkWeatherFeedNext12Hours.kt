/*
 * Wraps the 12-hour summary of a time step; the summary is declared non-null.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import com.squareup.moshi.Json
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NetworkWeatherFeedNext12Hours(
    @Json(name = "summary")
    var summary: NetworkWeatherFeedSummary
) : Serializable
