package app.errors

/** The device has no connection, so no request was sent. */
object NoNetworkException : Exception("No internet connection")

/** A required check failed before a request. */
object CheckFailedException : Exception("Check failed")
