package app.resources.cache

import app.logging.Logger

/** Event log of the external receiver's TCP client. */
object AppActivityData {
    @JvmStatic
    fun log(message: String) = Logger.log("TcpClient", message)
}
