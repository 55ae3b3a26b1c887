// Replacement for the shrunken name Ga.o_2: com.squareup.moshi.Moshi.Builder; hands on to it.
package Ga

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class o_2 {
    /** The added adapter factories, in order (Moshi.Builder.add). */
    @JvmField val e: MutableList<JsonAdapter.Factory> = ArrayList()

    /** build */
    fun a(): Moshi {
        val builder = Moshi.Builder()
        for (factory in e) builder.add(factory)
        return builder.build()
    }
}
