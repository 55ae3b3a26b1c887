/*
 * Checks that a URL answers an HTTP request with a 2xx status; any exception or other status
 * becomes a failed Result. ping runs the blocking check on the IO dispatcher.
 */
package app.error3

import java.net.HttpURLConnection
import java.net.URL
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun URL.ping(timeout: Duration): Result<Unit> = withContext(Dispatchers.IO) {
    pingBlocking(timeout)
}

fun URL.pingBlocking(timeout: Duration): Result<Unit> = runCatching {
    val connection = openConnection() as HttpURLConnection
    connection.apply {
        setRequestProperty("User-Agent", "Test")
        setRequestProperty("Connection", "close")
        connectTimeout = timeout.inWholeMilliseconds.toInt()
        readTimeout = timeout.inWholeMilliseconds.toInt()
    }
    try {
        connection.connect()
        // Reading responseCode sends the request; a 404, for instance, makes require throw.
        require(connection.responseCode in 200..299) { "Response code is ${connection.responseCode}" }
    } finally {
        connection.disconnect()
    }
}
