package app.core.event

/** Whether analytics events can be sent; the app's analytics (a recorder here) always takes them. */
object EventWrapper {
    @JvmStatic
    fun isEnabled(): Boolean = true
}
