// Replacement for the shrunken name ad.a_2: retrofit2.converter.moshi.MoshiConverterFactory; hands on to it.
package ad

import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory

fun a_2(moshi: Moshi): MoshiConverterFactory = MoshiConverterFactory.create(moshi)
