/*
 * Downloads the whole content at a URL as a String, blocking the caller.
 */
package com.quanoria.android.apps.recommendation.lib.android.more

import java.net.URL

internal class RawTextFetcher(private val url: String) {
    fun fetch(): String {
        val urlConnection = URL(url)
        // Uses the platform default charset; use closes the stream even on failure.
        return urlConnection.openStream().use { String(it.readBytes()) }
    }
}
