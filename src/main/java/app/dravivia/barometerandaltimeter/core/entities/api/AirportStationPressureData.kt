/*
 * Wraps the single required METAR element under data. The strict root rejects any other child
 * element.
 */
package app.dravivia.barometerandaltimeter.core.entities.api

import androidx.annotation.Keep
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "data", strict = true)
@Keep
data class AirportStationPressureData(

    @field:Element(name = "METAR")
    var station: AirportStationPressureEntity? = null
)
