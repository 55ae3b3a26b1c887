/*
 * Wraps the feed's timeseries JSON array as a required, non-null list of entries.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import com.squareup.moshi.Json
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NetworkWeatherFeedProperties(
    @Json(name = "timeseries")
    var timeSeries: List<NetworkWeatherFeedTimeSeries>
) : Serializable {
}
