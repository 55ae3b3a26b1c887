/*
 * Wraps the results array of an elevation response as a list of Elevation entries.
 */
package app.dravivia.barometerandaltimeter.core.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ElevationResponse(
    @SerializedName("results") var elevations: List<Elevation>? = null,
) : Serializable
