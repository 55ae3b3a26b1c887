/*
 * Replays LevelNotificationsScreen with the state, callbacks, modifier and flags captured from its
 * last call when Compose restarts that scope.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class LevelNotificationsScreenLambda(
    private val state: LevelNotificationsUiState,
    private val onEnabledChange: (Boolean) -> Unit,
    private val onLevelChange: (Float) -> Unit,
    private val onConfirm: () -> Unit,
    private val onBack: () -> Unit,
    private val `$modifier`: Modifier,
    private val `$changed`: Int,
    private val `$default`: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(`$composer`: Composer?, `$force`: Int) {
        // The $force argument is unused; bit 0 ORed into $changed forces a full run, and
        // updateChangedFlags adjusts the remaining flags for the restart.
        LevelNotificationsScreen(
            state,
            onEnabledChange,
            onLevelChange,
            onConfirm,
            onBack,
            `$modifier`,
            `$composer`,
            updateChangedFlags(`$changed` or 0b1),
            `$default`,
        )
    }
}
