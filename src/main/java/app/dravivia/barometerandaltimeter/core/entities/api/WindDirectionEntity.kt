package app.dravivia.barometerandaltimeter.core.entities.api

import androidx.annotation.Keep
import of.Attribute
import of.Root

/**
 * Represents wind direction information read from a `windDirection` XML element.
 *
 * The direction is given both as a numerical degree value and as a name.
 *
 * @property degrees The wind direction in degrees, read from the `deg` attribute.
 * @property name The wind direction as a short string, read from the `name` attribute.
 *
 * @see WindSpeedEntity
 */
@Keep
@Root(name = "windDirection", strict = false)
data class WindDirectionEntity(
    @field:Attribute(name = "deg") @param:Attribute(name = "deg") val degrees: Float? = null,
    @field:Attribute(name = "name") @param:Attribute(name = "name") val name: String? = null,
)
