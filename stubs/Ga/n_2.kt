// Replacement for the shrunken name Ga.n_2: com.squareup.moshi.Moshi; KotlinJsonAdapterFactory stands in for the generated adapters of the app's JSON classes.
package Ga

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

fun n_2(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
