/*
 * Root of a "weatherdata" XML feed; its "product" child is required by default, so a feed lacking
 * it fails to parse.
 */
package app.dravivia.barometerandaltimeter.core.entities.api

import androidx.annotation.Keep

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "weatherdata", strict = false)
@Keep
data class WeatherEntityFeed (@field:Element(name ="product")
                              var weatherProduct: WeatherEntityProduct? = null)
