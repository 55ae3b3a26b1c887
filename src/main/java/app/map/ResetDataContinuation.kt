package app.map

import app.barometer.flow.ResetParamsAction

suspend fun resetData(viewModel: MapViewModel, reset: Boolean) {
    viewModel.errorState.emit(false)
    // The error flag always clears; settings are rewritten only when reset is true.
    if (reset) {
        viewModel.preferences.dataStore.updateData(ResetParamsAction(2, null))
    }
}
