// Replacement for the shrunken name Jc.A_2: builds okhttp3.OkHttpClient from Jc.z_2. When the system property
// "barometer.server" is set (e.g. http://localhost:8080), every request goes to that server instead, path and query kept.
package Jc

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

const val SERVER_PROPERTY = "barometer.server"

fun A_2(builder: z_2): OkHttpClient {
    val client = OkHttpClient.Builder()
        .connectTimeout(builder.connectTimeout, TimeUnit.SECONDS)
        .writeTimeout(builder.writeTimeout, TimeUnit.SECONDS)
        .readTimeout(builder.readTimeout, TimeUnit.SECONDS)
        .addInterceptor(Interceptor { chain ->
            val server = System.getProperty(SERVER_PROPERTY)
            if (server == null) {
                chain.proceed(chain.request())
            } else {
                val target = server.toHttpUrl()
                val url = chain.request().url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        })
    builder.c.forEach { client.addInterceptor(it) }
    builder.d.forEach { client.addNetworkInterceptor(it) }
    return client.build()
}
