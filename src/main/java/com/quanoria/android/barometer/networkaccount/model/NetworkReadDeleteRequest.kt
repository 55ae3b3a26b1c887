/*
 * Request body naming the app and an optional email, serialized as "app" and "email".
 */
package com.quanoria.android.barometer.networkaccount.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkReadDeleteRequest(
	@SerializedName("app")
	val app: String,
	@SerializedName("email")
	val email: String?
) {


}
