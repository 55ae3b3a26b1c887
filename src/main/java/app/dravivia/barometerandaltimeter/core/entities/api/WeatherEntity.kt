/*
 * Maps one weather "location" XML element to an immutable value with twelve optional measurement
 * children, each read into its own entity type. Simple XML builds it by constructor injection,
 * pairing each constructor parameter with the field annotated with the same element name.
 */
package app.dravivia.barometerandaltimeter.core.entities.api

import androidx.annotation.Keep

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "location", strict = false)
@Keep
data class WeatherEntity @JvmOverloads constructor(@param:Element(name = "temperature", required = false)
                          @field:Element(name = "temperature", required = false)
                          val temperatureEntity: TemperatureEntity? = null,
                          @param:Element(name = "windDirection", required = false)
                          @field:Element(name = "windDirection", required = false)
                          val windDirectionEntity: WindDirectionEntity? = null,
                          @param:Element(name = "windSpeed", required = false)
                          @field:Element(name = "windSpeed", required = false)
                          val windSpeedEntity: WindSpeedEntity? = null,
                          @param:Element(name = "humidity", required = false)
                          @field:Element(name = "humidity", required = false)
                          val humidityEntity: HumidityEntity? = null,
                          @param:Element(name = "pressure", required = false)
                          @field:Element(name = "pressure", required = false)
                          val pressureEntity: PressureEntity? = null,
                          @param:Element(name = "cloudiness", required = false)
                          @field:Element(name = "cloudiness", required = false)
                          val cloudinessEntity: CloudinessEntity? = null,
                          @param:Element(name = "fog", required = false)
                          @field:Element(name = "fog", required = false)
                          val fogEntity: FogEntity? = null,
                          @param:Element(name = "dewpointTemperature", required = false)
                          @field:Element(name = "dewpointTemperature", required = false)
                          val dewpointTemperatureEntity: DewpointTemperatureEntity? = null,
                          @param:Element(name = "precipitation", required = false)
                          @field:Element(name = "precipitation", required = false)
                          val precipitationEntity: PrecipitationEntity? = null,
                          @param:Element(name = "minTemperature", required = false)
                          @field:Element(name = "minTemperature", required = false)
                          val minTemperatureEntity: MinTemperatureEntity? = null,
                          @param:Element(name = "maxTemperature", required = false)
                          @field:Element(name = "maxTemperature", required = false)
                          val maxTemperatureEntity: MaxTemperatureEntity? = null,
                          @param:Element(name = "symbol", required = false)
                          @field:Element(name = "symbol", required = false)
                          val symbolEntity: SymbolEntity? = null)
