// Replacement for the shrunken name n3.v_2: androidx.work.Logger (e = Logger.get(), a = its logging level); hands on to it.
package n3

import androidx.work.Logger

object v_2 {
    @JvmStatic
    fun e(): Logger = Logger.get()
}

/** The level below which the logcat logger writes nothing (its own field). */
val Logger.a: Int
    get() = Logger.LogcatLogger::class.java.getDeclaredField("mLoggingLevel").apply { isAccessible = true }.getInt(this)
