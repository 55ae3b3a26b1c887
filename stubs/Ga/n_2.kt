// Replacement for the shrunken name Ga.n_2: com.squareup.moshi.Moshi (built with no added adapters); hands on to it.
package Ga

import com.squareup.moshi.Moshi

fun n_2(): Moshi = Moshi.Builder().build()
