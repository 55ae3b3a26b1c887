/*
 * Opens the dialog by setting the captured showDialog state to true.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.MutableState

internal class HigherLowerScreenOpenDialogLambda(
    private val showDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showDialog.value = true
    }
}
