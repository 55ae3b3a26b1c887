package model

/** A signed-in account as the app keeps it. */
data class User(
    val id: Long,
    val username: String,
    val name: String?,
    val surname: String?,
    val email: String,
)
