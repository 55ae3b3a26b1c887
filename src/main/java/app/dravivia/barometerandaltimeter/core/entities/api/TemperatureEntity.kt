/*
 * Holds a current temperature reading and its unit, both nullable with null defaults.
 */
package app.dravivia.barometerandaltimeter.core.entities.api

import androidx.annotation.Keep

import of.a_2
import of.o_2

@o_2(name = "temperature", strict = false)
@Keep
data class TemperatureEntity(
    @field:a_2(name = "value") @param:a_2(name = "value")
    val temperature: Float? = null,

    @field:a_2(name = "unit") @param:a_2(name = "unit")
    val unit: String? = null
)
