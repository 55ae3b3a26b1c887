package app.log

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Application logger. Every message goes to logcat and is also kept, timestamped and tagged,
 * among the last 200 lines held in memory.
 */
class AppLogger {

    /**
     * Holds at most 200 lines. Every access happens inside synchronized(lock).
     */
    private val recentLines   = ArrayDeque<String>(200)
    private val lock          = Any()
    private val timestampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    // ── Public logging functions ──────────────────────────────────────────

    /**
     * Logs the given values at debug level. A single array argument is treated as the values
     * themselves.
     */
    fun logVerbose(tag: String, vararg log: Any?) {
        // Without unwrapping, an array passed alone would be formatted as one value instead of as
        // its elements.
        @Suppress("UNCHECKED_CAST")
        logDebug(tag, ((log.singleOrNull() as? Array<Any?>) ?: log).joinToString(" "))
    }

    /** Debug log. Line breaks in the message are replaced by spaces. */
    fun logDebug(tag: String, message: String) {
        val line = "[D] " + message.replace("\n", " ")
        recordLine(tag, line)
        Log.d(tag, line)
    }

    /** Error log. Line breaks in the message are replaced by spaces. */
    fun logError(tag: String, message: String) {
        val line = "[E] " + message.replace("\n", " ")
        recordLine(tag, line)
        Log.e(tag, line)
    }

    /** Info log. Line breaks in the message are replaced by spaces. */
    fun logInfo(tag: String, message: String) {
        val line = "[I] " + message.replace("\n", " ")
        recordLine(tag, line)
        Log.i(tag, line)
    }

    // ── Ring buffer ───────────────────────────────────────────────────────

    fun recordLine(
        tag: String,
        formattedMessage: String,
    ) {
        // The timestamp pattern is 23 characters long, so it fills its column exactly. The tag is
        // padded or cut to exactly 20 characters, so the columns line up.
        val line = "%-23s %-20.20s %s".format(
            synchronized(lock) { timestampFormat.format(Date()) },
            tag,
            formattedMessage.truncate(300),
        )
        synchronized(lock) {
            // Dropping the oldest line before appending keeps the buffer at 200 entries at most.
            if (recentLines.size >= 200) recentLines.removeFirst()
            recentLines.addLast(line)
        }
    }

    companion object {
        /**
         * The default mode of lazy is synchronized, so only one instance is created, on first
         * access.
         */
        val instance: AppLogger by lazy(::AppLogger)
    }
}
