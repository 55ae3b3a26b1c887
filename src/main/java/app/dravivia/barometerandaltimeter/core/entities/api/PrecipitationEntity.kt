/*
 * Carries a precipitation amount and its unit as nullable fields with null defaults.
 */
package app.dravivia.barometerandaltimeter.core.entities.api

import androidx.annotation.Keep

import of.a_2
import of.o_2

@o_2(name = "precipitation", strict = false)
@Keep
data class PrecipitationEntity(
    @field:a_2(name = "value") @param:a_2(name = "value")
    val value: Float? = null,

    @field:a_2(name = "unit") @param:a_2(name = "unit")
    val unit: String? = null
)
