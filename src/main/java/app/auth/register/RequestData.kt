package app.auth.register

/** The signed-in user as the account screen shows it and as it is sent back when edited. */
data class RequestData(
    val id: Long?,
    val username: String?,
    val firstName: String?,
    val surname: String?,
    val email: String,
)
