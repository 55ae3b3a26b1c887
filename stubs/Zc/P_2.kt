// Replacement for the shrunken name Zc.P_2: retrofit2.Retrofit (b = create); hands on to it.
package Zc

import retrofit2.Retrofit

class P_2(private val retrofit: Retrofit) {
    /** create */
    fun <T> b(service: Class<T>): T = retrofit.create(service)
}
