/*
 * Describes a weather station at a position, read by Gson from snake_case JSON keys such as
 * station_id and elevation_m.
 */
package app.dravivia.barometerandaltimeter.core.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Absent keys leave their field null.
 */
@Keep
data class AirportStation (
    @SerializedName("station_id") var stationId: String? = null,
    @SerializedName("latitude") var latitude: Double? = null,
    @SerializedName("longitude") var longitude: Double? = null,
    @SerializedName("elevation_m") var elevationInMeters: Float? = null,
    @SerializedName("country") var country: String? = null
) : Serializable
