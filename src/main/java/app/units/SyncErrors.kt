package app.units

/** The device has no network, so no request was made. */
object NoConnection : Exception("No connection")

/** No account token is stored, so the server can't be asked. */
object NotLoggedIn : Exception("Not logged in")

/** A page of the stored measurements could not be loaded. */
object DisplayUnit : Exception("Loading stored items failed")

/** The account server can't be reached: the device is offline. */
object TimeNotification : Exception("No connection")
