/*
 * Forwards a no-argument call to onConfirm on the held LevelNotificationsViewModel.
 */
package com.quanoria.android.barometer.settings

internal class LevelNotificationsRouteConfirmReference(
    private val `$this`: LevelNotificationsViewModel,
) : Function0<Unit> {
    override fun invoke() {
        `$this`.onConfirm()
    }
}
