/*
 * Holds wind direction and speed, each in two forms; every field is nullable.
 */
package app.dravivia.barometerandaltimeter.core.entities

import androidx.annotation.Keep

@Keep
data class Wind(
    val directionDegrees: Float?,
    val directionName: String?,
    val speedInMps: Float?,
    val speedInBeaufort: Float?
)
