package app.units

/** The server refused the email and password (HTTP 400 or 401). */
object LoginError : Exception("Wrong email or password")

/** A social log-in's token exchange threw before the server answered. */
object UnitError : Exception("Token exchange failed")
