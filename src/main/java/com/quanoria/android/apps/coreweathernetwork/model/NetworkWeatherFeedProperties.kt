package com.quanoria.android.apps.coreweathernetwork.model

import serialization.AppActivityData
import androidx.annotation.Keep
import java.io.Serializable

/**
 * timeSeries is non-null, but an empty list is still a valid value.
 */
@Keep
data class NetworkWeatherFeedProperties(
    @AppActivityData("timeseries")
    var timeSeries: List<NetworkWeatherFeedTimeSeries>
) : Serializable {
}
