/*
 * Hides the rationale, then calls c() on the held controller, so the flag is already false even if
 * c() throws.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.MutableState

internal class LevelNotificationsRouteRequestAction(
    private val permissionController: nb.a_2,
    private val showRationale: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showRationale.value = false
        permissionController.c()
    }
}
