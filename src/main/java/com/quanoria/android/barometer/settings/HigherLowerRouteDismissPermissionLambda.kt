/*
 * Hides the permission dialog by setting the shared showDialog state to false, and does nothing
 * else.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.MutableState

private class HigherLowerRouteDismissPermissionLambda(
    private val showDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showDialog.value = false
    }
}
