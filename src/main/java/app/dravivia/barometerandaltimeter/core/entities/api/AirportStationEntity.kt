/*
 * Maps one Station XML element to a station record. The strict root rejects unknown child
 * elements.
 */
package app.dravivia.barometerandaltimeter.core.entities.api

import androidx.annotation.Keep
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Station", strict = true)
@Keep
data class AirportStationEntity(

    @field:Element(name = "station_id")
    var stationId: String = "",

    @field:Element(name = "latitude", required = false)
    var latitude: Double = -1.0,

    @field:Element(name = "longitude", required = false)
    var longitude: Double = -1.0,

    @field:Element(name = "elevation_m", required = false)
    var elevationInMeters: Float = -1.0f,

    @field:Element(name = "country")
    var country: String = ""
)
