package com.quanoria.android.apps.corealtitudenetwork.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.io.Serializable

/** The elevation service's answer: one result per requested point. */
@Keep
data class NetworkAltitudes(
    @Json(name = "results")
    var results: List<NetworkAltitude>?
) : Serializable

@Keep
data class NetworkAltitude(
    @Json(name = "elevation")
    var elevation: Float?
) : Serializable
