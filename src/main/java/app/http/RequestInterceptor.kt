package app.http

import okhttp3.Interceptor
import okhttp3.Response

/** Names the app and asks for JSON on every request of client [kind]. */
class RequestInterceptor(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("User-Agent", "BarometerAltimeter/1.0 Android")
            .header("Accept", "application/json")
            .build()
    )
}
