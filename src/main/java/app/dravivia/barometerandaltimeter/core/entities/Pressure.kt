/*
 * Holds one required pressure reading in hectopascals, with no default value.
 */
package app.dravivia.barometerandaltimeter.core.entities

import androidx.annotation.Keep

@Keep
data class Pressure(
    val pressureInHpa: Float
)
