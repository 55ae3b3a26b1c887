package messaging

/** Firebase Cloud Messaging's instance; App sets it once at start. */
class RemoteMessaging {
    companion object {
        @JvmField
        var instance: RemoteMessaging? = null
    }
}
