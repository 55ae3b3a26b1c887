/*
 * Holds an optional maximum temperature reading and its unit, both null unless supplied.
 */
package app.dravivia.barometerandaltimeter.core.entities.api

import androidx.annotation.Keep

import of.a_2
import of.o_2

@o_2(name = "maxTemperature", strict = false)
@Keep
data class MaxTemperatureEntity(
    @field:a_2(name = "value") @param:a_2(name = "value")
    val temperature: Float? = null,

    @field:a_2(name = "unit") @param:a_2(name = "unit")
    val unit: String? = null
)
