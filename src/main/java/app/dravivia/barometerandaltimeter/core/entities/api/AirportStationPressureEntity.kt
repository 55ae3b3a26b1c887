/*
 * Reads the required altim_in_hg element of a METAR as a nullable pressure. The strict root
 * rejects other children.
 */
package app.dravivia.barometerandaltimeter.core.entities.api

import androidx.annotation.Keep
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "METAR", strict = true)
@Keep
data class AirportStationPressureEntity(

    @field:Element(name = "altim_in_hg")
    var pressure: Float? = null
)
