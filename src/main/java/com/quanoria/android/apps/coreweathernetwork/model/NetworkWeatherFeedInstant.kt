/*
 * Holds one time step's instant values, which sit in a details object that is declared non-null.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import com.squareup.moshi.Json
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NetworkWeatherFeedInstant(
    @Json(name = "details")
    var details: NetworkWeatherFeedInstantDetails
) : Serializable
