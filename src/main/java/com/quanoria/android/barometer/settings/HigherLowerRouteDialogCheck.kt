/*
 * Opens the dialog only when the observed boolean is false; a true value leaves showDialog
 * untouched.
 */
package com.quanoria.android.barometer.settings

private suspend fun HigherLowerRouteDialogCheck(
    showDialog: androidx.compose.runtime.MutableState<Boolean>,
    state: androidx.compose.runtime.State<Boolean>,
) {
    if (!state.value) {
        showDialog.value = true
    }
}
