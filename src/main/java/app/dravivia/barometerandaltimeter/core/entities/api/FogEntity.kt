/*
 * Reads the percent attribute of a fog element into an immutable value through its annotated
 * constructor parameter.
 */
package app.dravivia.barometerandaltimeter.core.entities.api

import androidx.annotation.Keep
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

@Root(name = "fog", strict = false)
@Keep
data class FogEntity(

    @field:Attribute(name = "percent")
    @param:Attribute(name = "percent")
    val value: Float? = null
)
