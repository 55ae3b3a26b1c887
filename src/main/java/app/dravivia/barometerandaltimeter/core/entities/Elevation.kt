/*
 * Carries one elevation value read from the JSON key elevation; null when absent.
 */
package app.dravivia.barometerandaltimeter.core.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Elevation(
    @SerializedName("elevation") var elevation: Float? = null,
) : Serializable
