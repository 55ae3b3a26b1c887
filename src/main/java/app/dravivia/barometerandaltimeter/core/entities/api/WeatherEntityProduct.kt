/*
 * Holds the product element's "time" children, which sit directly under product with no wrapper
 * element, each read as one WeatherEntityTime.
 */
package app.dravivia.barometerandaltimeter.core.entities.api

import androidx.annotation.Keep

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "product", strict = false)
@Keep
data class WeatherEntityProduct (
    @param:ElementList(entry = "time", inline = true)
    @field:ElementList(entry = "time", inline = true)
    val weatherTimes: List<WeatherEntityTime>? = null
)
