package app.auth.error

/** The server knows no account with the given email (HTTP 404). */
object NotRegisteredError : Exception("Email not registered")
