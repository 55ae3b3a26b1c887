/*
 * Replays LevelNotificationsRoute with the held back callback, modifier, view model and flags
 * whenever Compose restarts that route's scope.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class LevelNotificationsRouteLambda(
    private val onBack: () -> Unit,
    private val `$modifier`: Modifier,
    private val viewModel: LevelNotificationsViewModel,
    private val `$changed`: Int,
    private val `$default`: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(`$composer`: Composer?, `$force`: Int) {
        // $force goes unused; ORing bit 0 into $changed forces the replay to run rather than skip.
        LevelNotificationsRoute(
            onBack,
            `$modifier`,
            viewModel,
            `$composer`,
            updateChangedFlags(`$changed` or 0b1),
            `$default`,
        )
    }
}
