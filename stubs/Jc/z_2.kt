// Replacement for the shrunken name Jc.z_2: okhttp3.OkHttpClient.Builder (a/b/c = connect/write/read timeouts of 30 s; c = interceptors, d = network interceptors); built by Jc.A_2.
package Jc

import okhttp3.Interceptor

class z_2 {
    internal var connectTimeout = 10L
    internal var writeTimeout = 10L
    internal var readTimeout = 10L

    @JvmField val c: MutableList<Interceptor> = ArrayList()
    @JvmField val d: MutableList<Interceptor> = ArrayList()

    fun a() { connectTimeout = 30L }
    fun b() { writeTimeout = 30L }
    fun c() { readTimeout = 30L }
}
