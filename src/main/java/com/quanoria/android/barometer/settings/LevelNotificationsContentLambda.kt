/*
 * Lets Compose re-run LevelNotificationsContent with the arguments of its last call, holding them
 * and replaying them when the composer invokes this as a two-argument function.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class LevelNotificationsContentLambda(
    private val state: LevelNotificationsUiState,
    private val onEnabledChange: (Boolean) -> Unit,
    private val onLevelChange: (Float) -> Unit,
    private val onConfirm: () -> Unit,
    private val `$modifier`: Modifier,
    private val `$changed`: Int,
    private val `$default`: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(`$composer`: Composer?, `$force`: Int) {
        // The $force argument goes unused; ORing bit 0 into the stored flags makes the replay run
        // its body instead of skipping.
        LevelNotificationsContent(
            state,
            onEnabledChange,
            onLevelChange,
            onConfirm,
            `$modifier`,
            `$composer`,
            updateChangedFlags(`$changed` or 0b1),
            `$default`,
        )
    }
}
