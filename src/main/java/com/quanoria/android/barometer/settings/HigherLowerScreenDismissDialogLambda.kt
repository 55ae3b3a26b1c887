/*
 * Closes the dialog by setting the captured showDialog state to false.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.MutableState

private class HigherLowerScreenDismissDialogLambda(
    private val showDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showDialog.value = false
    }
}
