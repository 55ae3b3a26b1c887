package libs

/** The billing library's instance; App sets it once at start. */
class BillingLib {
    companion object {
        @JvmField
        var instance: BillingLib? = null
    }
}
