package app.dravivia.barometerandaltimeter.core.entities.api

import androidx.annotation.Keep
import of.Attribute
import of.Root

/**
 * Represents wind speed information read from a `windSpeed` XML element.
 *
 * The speed is given in meters per second (`mps`) and as a Beaufort scale value.
 * These values are read from XML attributes during deserialization.
 *
 * @property mps The wind speed in meters per second (m/s).
 * @property beaufort The Beaufort scale value representing the wind’s intensity.
 *
 * @see WindDirectionEntity
 */
@Keep
@Root(name = "windSpeed", strict = false)
data class WindSpeedEntity(
    @field:Attribute(name = "mps") @param:Attribute(name = "mps") val mps: Float? = null,
    @field:Attribute(name = "beaufort") @param:Attribute(name = "beaufort") val beaufort: Float? = null,
)
