package app.auth.register

/** The log-in form as the log-in job reads and marks it: the two fields, their errors, and whether it was checked. */
class RegisterState(
    var username: String,
    var usernameError: Boolean,
    var password: String?,
    var passwordError: Boolean,
    var validated: Boolean,
)
