/*
 * Extracts the result field from a login response, typed loosely as Any?.
 */
package com.quanoria.android.barometer.dataaccount

import login.LoginResponse

internal object LoginWithGoogleResultValue : (LoginResponse) -> Any? {
    override fun invoke(it: LoginResponse) = it.result
}
