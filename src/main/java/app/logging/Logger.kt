/*
 * Each message goes to logcat under its tag. log and debug write at debug level, warn at warning
 * level and error at error level.
 */
package app.logging

import android.util.Log

/** The app's log lines, handed to logcat. */
object Logger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
