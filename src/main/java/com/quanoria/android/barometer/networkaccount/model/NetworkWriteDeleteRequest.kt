/*
 * Request body with a token and the app name, serialized as "token" and "app".
 */
package com.quanoria.android.barometer.networkaccount.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkWriteDeleteRequest(
	@SerializedName("token")
	val token: String,

	@SerializedName("app")
	val app: String,



) {


}
