/*
 * Binds the value and unit attributes of a humidity element through constructor parameters. The
 * non-strict root leaves other attributes and children unread.
 */
package app.dravivia.barometerandaltimeter.core.entities.api

import androidx.annotation.Keep
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

@Root(name = "humidity", strict = false)
@Keep
data class HumidityEntity(

    @field:Attribute(name = "value")
    @param:Attribute(name = "value")
    val value: Float? = null,

    @field:Attribute(name = "unit")
    @param:Attribute(name = "unit")
    val unit: String? = null
)
