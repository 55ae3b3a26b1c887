/*
 * Wraps System.currentTimeMillis as a Long-returning function, sharing one instance through clock.
 */
package app.image

internal class CurrentTimeMillisFunction : () -> Long {
    companion object {
        val clock = CurrentTimeMillisFunction()
    }

    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
