/*
 * Hides the rationale by setting the shared showRationale state to false; repeated calls keep it
 * false.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.MutableState

internal class LevelNotificationsRouteClearPermissionFlag(
    private val showRationale: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showRationale.value = false
    }
}
