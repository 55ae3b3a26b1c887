// Replacement for the shrunken name A3.b_2: retrofit2.Retrofit.Builder; hands on to it.
package A3

import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import Zc.P_2

class b_2(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val builder = Retrofit.Builder()

    /** The HTTP client (Retrofit.Builder.client). */
    var d: OkHttpClient? = null
        set(value) {
            field = value
            builder.client(value!!)
        }

    /** baseUrl */
    fun l(baseUrl: String) {
        builder.baseUrl(baseUrl)
    }

    /** addConverterFactory */
    fun j(factory: Converter.Factory) {
        builder.addConverterFactory(factory)
    }

    /** build */
    fun n(): P_2 = P_2(builder.build())
}
