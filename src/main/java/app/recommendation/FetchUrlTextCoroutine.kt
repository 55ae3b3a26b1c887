/*
 * Downloads the whole body at a URL on the calling thread and decodes it as UTF-8.
 */
package app.recommendation

import java.net.URL

internal class FetchUrlTextCoroutine(private val url: String) {
    operator fun invoke(): String = URL(url)
        .openStream()
        .use { inputStream ->
            inputStream.readBytes()
        }
        .toString(Charsets.UTF_8)
}
