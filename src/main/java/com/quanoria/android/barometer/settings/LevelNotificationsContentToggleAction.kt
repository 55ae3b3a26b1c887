/*
 * Toggles by passing the inverse of state.enabled, read at call time, to onCheckedChange.
 */
package com.quanoria.android.barometer.settings

internal class LevelNotificationsContentToggleAction(
    private val onCheckedChange: (Boolean) -> Unit,
    private val state: LevelNotificationsUiState,
) : () -> Unit {
    override fun invoke() {
        onCheckedChange(!state.enabled)
    }
}
