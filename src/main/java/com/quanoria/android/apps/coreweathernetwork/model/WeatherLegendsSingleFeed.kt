/*
 * Maps the desc_en JSON field to a required, read-only string, kept through shrinking.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import com.squareup.moshi.Json
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WeatherLegendsSingleFeed(
    @Json(name = "desc_en")
    val descEn: String
) : Serializable
