package model

/** The answer of a log-in or registration: the session token. */
data class AuthResponse(val token: String)
