package app.dravivia.barometerandaltimeter.core.entities.api

import androidx.annotation.Keep
import of.Element
import of.Root

/**
 * Represents a `time` element of a forecast XML document.
 *
 * Each `time` element contains a `location` subelement, which is mapped to a [WeatherEntity]
 * holding the actual weather data for this time segment.
 *
 * @property weather The [WeatherEntity] parsed from the `location` subelement, if present.
 *
 * @see WeatherEntity
 */
@Keep
@Root(name = "time", strict = false)
data class WeatherEntityTime(
    @field:Element(name = "location") @param:Element(name = "location") val weather: WeatherEntity? = null,
)
