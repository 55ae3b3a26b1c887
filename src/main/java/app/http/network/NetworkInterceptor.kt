package app.http.network

import app.logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request that goes out on the network with its answer's code. */
class NetworkInterceptor(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        Logger.log("Http", "${request.method} ${request.url} -> ${response.code}")
        return response
    }
}
