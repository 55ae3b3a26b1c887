/*
 * Holds a user record in which the id and both names may be null, while username and email are
 * required.
 */
package com.quanoria.android.barometer.networkaccount.model

import Ha.b_2
import androidx.annotation.Keep

@Keep
data class UserApi(
    @b_2("id")
    val id: Long?,
    @b_2("username")
    val username : String,
    @b_2("first_name")
    val name: String?,
    @b_2("last_name")
    val surname: String?,
    @b_2("email")
    val email: String
)
