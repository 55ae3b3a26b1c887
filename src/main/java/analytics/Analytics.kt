package analytics

/** The tracker handed to the app's logEvent (com.facebook.appevents.j_2.y), which logs by name. */
object Analytics {
    @JvmStatic
    fun get(): Any = this
}
