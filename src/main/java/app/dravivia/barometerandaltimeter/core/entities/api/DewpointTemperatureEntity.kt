/*
 * Binds the value and unit attributes of a dewpointTemperature element through constructor
 * parameters, so the immutable properties are set at creation. Other attributes are ignored.
 */
package app.dravivia.barometerandaltimeter.core.entities.api

import androidx.annotation.Keep
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

@Root(name = "dewpointTemperature", strict = false)
@Keep
data class DewpointTemperatureEntity(

    @field:Attribute(name = "value")
    @param:Attribute(name = "value")
    val temperature: Float? = null,

    @field:Attribute(name = "unit")
    @param:Attribute(name = "unit")
    val unit: String? = null
)
