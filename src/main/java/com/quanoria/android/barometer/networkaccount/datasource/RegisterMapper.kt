/*
 * Sends a LoginResponseDataApi through u4_2.x0 and returns the result as Any.
 */
package com.quanoria.android.barometer.networkaccount.datasource

import com.quanoria.android.barometer.networkaccount.model.LoginResponseDataApi
import com.google.android.gms.internal.measurement.u4_2

internal object RegisterMapper : Function1<LoginResponseDataApi?, Any> {
    override fun invoke(api: LoginResponseDataApi?): Any {
        // Null input throws IllegalArgumentException before u4_2.x0 runs, so it never sees null.
        return u4_2.x0(api ?: throw IllegalArgumentException())
    }
}
