/*
 * Ignores its Void? argument, null included, and always returns true.
 */
package com.quanoria.android.barometer.networkaccount.datasource

internal object ResetPasswordMapper : Function1<Void?, Any> {
    override fun invoke(v: Void?): Any {
        return true
    }
}
