/*
 * Passes a non-null UserApi to i_2.X and returns its untyped result; null input throws
 * IllegalArgumentException.
 */
package com.quanoria.android.barometer.networkaccount.datasource

import com.facebook.appevents.i_2
import com.quanoria.android.barometer.networkaccount.model.UserApi

internal object GetUserMapper : Function1<UserApi?, Any> {
    override fun invoke(api: UserApi?): Any {
        return i_2.X(api ?: throw IllegalArgumentException())
    }
}
