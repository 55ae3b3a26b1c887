package com.quanoria.android.apps.coreweathernetwork.model

import com.squareup.moshi.Json
import androidx.annotation.Keep
import java.io.Serializable

/**
 * Pressure and temperature come with every step; the other values only with the nearer ones.
 */
@Keep
data class NetworkWeatherFeedInstantDetails(
    @Json(name = "air_pressure_at_sea_level")
    var airPressureAtSeaLevel: Float,
    @Json(name = "air_temperature")
    var airTemperature: Float,
    @Json(name = "cloud_area_fraction")
    var cloudAreaFraction: Float?,
    @Json(name = "cloud_area_fraction_high")
    var cloudAreaFractionHigh: Float?,
    @Json(name = "cloud_area_fraction_low")
    var cloudAreaFractionLow: Float?,
    @Json(name = "cloud_area_fraction_medium")
    var cloudAreaFractionMedium: Float?,
    @Json(name = "dew_point_temperature")
    var dewPointTemperature: Float?,
    @Json(name = "fog_area_fraction")
    var fogAreaFraction: Float?,
    @Json(name = "relative_humidity")
    var relativeHumidity: Float?,
    @Json(name = "ultraviolet_index_clear_sky")
    var ultravioletIndexClearSky: Float?,
    @Json(name = "wind_from_direction")
    var windFromDirection: Float?,
    @Json(name = "wind_speed")
    var windSpeed: Float?
) : Serializable
