/*
 * Registration body: password and cPassword go out as "password1" and "password2", and username
 * may be null.
 */
package com.quanoria.android.barometer.networkaccount.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegularRegistrationDataApi(
	@SerializedName("email")
	val email: String,
	@SerializedName("username")
	val username: String?,

	@SerializedName("password1")
	val password: String,

	@SerializedName("password2")
	val cPassword: String
) {
}
