package libs

/** The recommendation ("more apps") library's instance; App sets it once at start. */
class RecommendationLib(private val onUpdate: () -> Unit) {
    companion object {
        @JvmField
        var instance: RecommendationLib? = null
    }
}
