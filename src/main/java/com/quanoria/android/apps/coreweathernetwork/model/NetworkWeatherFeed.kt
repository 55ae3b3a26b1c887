package com.quanoria.android.apps.coreweathernetwork.model

import com.squareup.moshi.Json
import androidx.annotation.Keep
import java.io.Serializable

/**
 * The locationforecast answer; only its properties are read.
 */
@Keep
data class NetworkWeatherFeed(
    @Json(name = "properties")
    var properties: NetworkWeatherFeedProperties?
) : Serializable
