/*
 * Gson login body: email and password are required, while username may be null.
 */
package com.quanoria.android.barometer.networkaccount.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginDataApi(
	@SerializedName("email")
	val email: String,
	@SerializedName("username")
	val username: String?,

	@SerializedName("password")
	val password: String
) {}
