/*
 * Holds a token string together with an app id that may be null.
 */
package com.quanoria.android.barometer.networkaccount.model

import Ha.b_2
import androidx.annotation.Keep

@Keep
data class TokenDataApi (
    @b_2("token")
    val token: String,
    @b_2("app_id")
    val appId: String?
)
