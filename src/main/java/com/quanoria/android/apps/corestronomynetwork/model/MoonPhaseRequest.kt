/*
 * Request and response bodies of the moon-phase image service, each JSON field named by its @Json
 * annotation. A MoonPhaseRequestBody nests a style, an observer and a view; only the observer has
 * no defaults, so each request must give a latitude, longitude and date, while style and view can
 * be built with no arguments. The answer wraps a data object whose imageUrl points at the rendered
 * picture.
 */
package com.quanoria.android.apps.corestronomynetwork.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

/** The moon-phase request: how the image looks, where and when it is seen from, and its layout. */
@Keep
data class MoonPhaseRequestBody(
    @Json(name = "format") val format: String = "png",
    @Json(name = "style") val style: MoonPhaseRequestStyle,
    @Json(name = "observer") val observer: MoonPhaseRequestObserver,
    @Json(name = "view") val view: MoonPhaseRequestView
)

/**
 * Colours go out as the hex strings given, such as #000000.
 */
@Keep
data class MoonPhaseRequestStyle(
    @Json(name = "moonStyle") val moonStyle: String = "default",
    @Json(name = "backgroundStyle") val backgroundStyle: String = "stars",
    @Json(name = "backgroundColor") val backgroundColor: String = "#000000",
    @Json(name = "headingColor") val headingColor: String = "#ffffff",
    @Json(name = "textColor") val textColor: String = "#ffffff"
)

/** [date] is yyyy-MM-dd. */
@Keep
data class MoonPhaseRequestObserver(
    @Json(name = "latitude") val latitude: Float,
    @Json(name = "longitude") val longitude: Float,
    @Json(name = "date") val date: String
)

@Keep
data class MoonPhaseRequestView(
    @Json(name = "type") val type: String = "portrait-simple",
    @Json(name = "orientation") val orientation: String = "north-up"
)

@Keep
data class NetworkMoonPhase(
    @Json(name = "data") val data: NetworkMoonPhaseData
)

@Keep
data class NetworkMoonPhaseData(
    @Json(name = "imageUrl") val imageUrl: String
)
