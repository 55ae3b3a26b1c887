/*
 * Collects repeated Station elements that sit directly under data into a list, with no wrapping
 * list element.
 */
package app.dravivia.barometerandaltimeter.core.entities.api

import androidx.annotation.Keep
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "data", strict = true)
@Keep
data class AirportStationsData(

    @field:ElementList(name = "Station", inline = true)
    var stations: List<AirportStationEntity>? = null
)
