/*
 * Password reset body holding only the account's email.
 */
package com.quanoria.android.barometer.networkaccount.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PasswordResetApi(

	@SerializedName("email")
	val email: String
) {}
