/*
 * Pairs a symbol's text identifier with its numeric code, both optional.
 */
package app.dravivia.barometerandaltimeter.core.entities.api

import androidx.annotation.Keep

import of.a_2
import of.o_2

@o_2(name = "symbol", strict = false)
@Keep
data class SymbolEntity (
    @field:a_2(name = "id") @param:a_2(name = "id")
    val name: String? = null,

    @field:a_2(name = "number") @param:a_2(name = "number")
    val code: Int? = null
)
