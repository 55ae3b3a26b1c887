/*
 * Delegates a UserApi to i_2.X and returns the result as Any.
 */
package com.quanoria.android.barometer.networkaccount.datasource

import com.facebook.appevents.i_2
import com.quanoria.android.barometer.networkaccount.model.UserApi

internal object ModifyUserMapper : Function1<UserApi?, Any> {
    override fun invoke(api: UserApi?): Any {
        // A null UserApi throws IllegalArgumentException rather than being passed on.
        return i_2.X(api ?: throw IllegalArgumentException())
    }
}
