/*
 * Closes the dialog by writing false into the showDialog state it shares with whoever created it.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.MutableState

private class HigherLowerRouteDismissDialogLambda(
    private val showDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showDialog.value = false
    }
}
