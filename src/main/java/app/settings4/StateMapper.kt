/*
 * Builds a LevelNotificationsUI from an on flag, an optional hPa target and a change flag,
 * formatting the target in the user's pressure unit through the view model's reporter.
 */
package app.settings4

import ui.notifications.LevelNotificationsUI

internal class StateMapper(private val viewModel: NotificationsViewModel) {
    suspend operator fun invoke(
        enabled: Boolean,
        targetMillibars: Float?,
        canClear: Boolean
    ): LevelNotificationsUI  {
        val preferences = viewModel.preferences
        // A null target gives no readable text, and the unit preference is then not read.
        val form = targetMillibars?.let {
            viewModel.reporter.formatPressure(
                viewModel.context,
                preferences.getPressureUnit(),
                it
            )
        }
        val result = LevelNotificationsUI(
            isOn = enabled,
            valueInHpa = targetMillibars,
            readablePressure = form,
            wasChange = canClear
        )
        return result
    }
}
