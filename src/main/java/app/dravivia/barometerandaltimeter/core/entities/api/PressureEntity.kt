/*
 * Carries a pressure value and its unit, each nullable and null by default.
 */
package app.dravivia.barometerandaltimeter.core.entities.api

import androidx.annotation.Keep

import of.a_2
import of.o_2

@o_2(name = "pressure", strict = false)
@Keep
data class PressureEntity(
    @field:a_2(name = "value") @param:a_2(name = "value")
    val value: Float? = null,

    @field:a_2(name = "unit") @param:a_2(name = "unit")
    val unit: String? = null
)
