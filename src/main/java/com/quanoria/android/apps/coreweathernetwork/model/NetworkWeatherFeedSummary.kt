package com.quanoria.android.apps.coreweathernetwork.model

import com.squareup.moshi.Json
import androidx.annotation.Keep
import java.io.Serializable

/**
 * symbolCode names the weather icon, e.g. "partlycloudy_day".
 */
@Keep
data class NetworkWeatherFeedSummary(
    @Json(name = "symbol_code")
    var symbolCode: String
) : Serializable
