/*
 * Login response whose JSON "key" field is read into token.
 */
package com.quanoria.android.barometer.networkaccount.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginResponseDataApi(
	@SerializedName("key")
	val token: String
) {}
