package app.auth.register

/** The text fields of the login and register forms. */
enum class FieldKind { EMAIL, PASSWORD, CONFIRM }
