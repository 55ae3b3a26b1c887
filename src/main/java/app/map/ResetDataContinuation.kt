/*
 * Clears the error flag. Only when reset is true does it also rewrite stored settings with
 * ResetParamsAction.
 */
package app.map

import app.barometer.flow.ResetParamsAction
import app.settings3.AppSettings

suspend fun resetData(viewModel: MapViewModel, reset: Boolean) {
    viewModel.errorState.emit(false)
    if (reset) {
        viewModel.preferences.dataStore.updateData(ResetParamsAction(2, null) as suspend (AppSettings) -> AppSettings)
    }
}
