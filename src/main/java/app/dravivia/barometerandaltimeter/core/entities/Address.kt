/*
 * Holds a place's address parts as nullable strings, each defaulting to null, so Gson can fill any
 * subset of them.
 */
package app.dravivia.barometerandaltimeter.core.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only locality is mutable after construction.
 */
@Keep
data class Address(
    @SerializedName("locality") var locality: String? = null,

    val subLocality: String? = null,
    val thoroughfare: String? = null,
    val subThoroughfare: String? = null,
    val administrativeArea: String? = null,
    val subAdministrativeArea: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val postalCode: String? = null
) : Serializable
