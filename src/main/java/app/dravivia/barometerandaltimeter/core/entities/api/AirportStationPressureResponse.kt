/*
 * Top-level response for a pressure query. The non-strict root skips unknown elements but still
 * requires the data child.
 */
package app.dravivia.barometerandaltimeter.core.entities.api

import androidx.annotation.Keep
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "response", strict = false)
@Keep
data class AirportStationPressureResponse(

    @field:Element(name = "data")
    var data: AirportStationPressureData? = null
)
