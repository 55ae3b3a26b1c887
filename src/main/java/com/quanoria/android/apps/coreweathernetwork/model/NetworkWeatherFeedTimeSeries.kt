package com.quanoria.android.apps.coreweathernetwork.model

import serialization.AppActivityData
import androidx.annotation.Keep
import java.io.Serializable

/**
 * time stays a raw String and is never parsed into a date type here.
 */
@Keep
data class NetworkWeatherFeedTimeSeries(
    @AppActivityData("time")
    var time: String,
    @AppActivityData("data")
    var data: NetworkWeatherFeedData
) : Serializable
