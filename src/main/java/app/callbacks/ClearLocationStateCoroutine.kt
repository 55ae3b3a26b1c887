/*
 * Keeps location off both in memory and on disk. It emits false to the view model's location flow,
 * then writes a false flag to stored settings.
 */
package app.callbacks

import app.barometer.flow.FlagSetCont as BooleanFlagTransform
import app.settings3.AppSettings

class ClearLocationStateCoroutine internal constructor(private val viewModel: StatusViewModel) {
    suspend operator fun invoke() {
        // LocationEnabled is false
        val flow = viewModel.locationEnabledState
        val value = false
        flow.emit(value)
        viewModel.preferences.dataStore.updateData(BooleanFlagTransform(false, null) as suspend (AppSettings) -> AppSettings)
    }
}
