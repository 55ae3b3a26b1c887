package mediation

/** The mediation networks' activity tracking; App sets it once at start. */
object AdsMediations {
    @JvmField
    var instance: AdsMediationCallbacks? = null
}
