// Stand-in for the recommendations ("more apps") server, on the local server: answers /api/recommend/android/<app id>
// with apps computed from the app id and language asked for. Also points java.net.URL https requests at the local server.
package server

import java.io.IOException
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler

object RecommendationServer {
    private var urlsRedirected = false

    fun install() {
        LocalServer.route("/api/recommend/android/") { recommendations(it) }
        redirectUrls()
    }

    /** Three apps of the same maker, named from the asking app and in its language; the asking app is never among them. */
    private fun recommendations(request: Request): Answer {
        val appId = request.path.removePrefix("/api/recommend/android/")
        require(appId.isNotBlank()) { "missing app id" }
        val language = request.query["language"] ?: "en"
        val maker = appId.substringBeforeLast('.')
        val apps = (1..3).map { i ->
            val domain = "$maker.app$i"
            mapOf(
                "domain" to domain,
                "imageUrl" to "apps.example/icons/$domain.png",
                "name" to "App $i [$language]",
                "description" to "Recommended with $appId [$language]",
                "rating" to (3.5 + i * 0.5).toString(),
            )
        }
        return Answer(200, apps)
    }

    /**
     * java.net.URL has no interceptor: https URLs go to the local server while it runs
     * (the "barometer.server" property), and fail otherwise, as this machine has no network.
     */
    @Synchronized
    private fun redirectUrls() {
        if (urlsRedirected) return
        urlsRedirected = true
        // The factory can be set once per JVM; a later test sandbox finds the first one in place, which reads the same property.
        try { URL.setURLStreamHandlerFactory { protocol ->
            if (protocol != "https") null else object : URLStreamHandler() {
                override fun openConnection(url: URL): URLConnection {
                    val server = System.getProperty(Jc.SERVER_PROPERTY) ?: throw IOException("No network for $url")
                    val query = url.query?.let { "?$it" } ?: ""
                    return URL(server + url.path + query).openConnection()
                }
            }
        } } catch (_: Error) {
        }
    }
}
