/*
 * Closes the help dialog by setting the shared showHelpDialog state to false; repeated calls keep
 * it false.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.MutableState

internal class LevelNotificationsScreenDismissAction(
    private val showHelpDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showHelpDialog.value = false
    }
}
