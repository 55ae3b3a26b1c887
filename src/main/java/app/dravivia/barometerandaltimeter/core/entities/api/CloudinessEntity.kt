/*
 * Reads the percent attribute of a cloudiness element. Annotating both field and constructor
 * parameter lets Simple XML fill the immutable val.
 */
package app.dravivia.barometerandaltimeter.core.entities.api

import androidx.annotation.Keep
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

@Root(name = "cloudiness", strict = false)
@Keep
data class CloudinessEntity(

    @field:Attribute(name = "percent")
    @param:Attribute(name = "percent")
    val value: Float? = null
)
