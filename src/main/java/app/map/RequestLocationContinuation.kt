package app.map

import android.app.Activity
import android.content.Context
import state.MutableState
import utils.CloseableUtils

suspend fun requestLocation(
    permissionState: MutableState<Boolean>,
    context: Context,
    viewModel: MeasurementViewModel
) {
    // Without permission or an Activity context, nothing starts and savedFlow stays unchanged.
    if (permissionState.value) {
        val activity = context as? Activity ?: return
        CloseableUtils.start(activity)
        viewModel.savedFlow.emit(false)
    }
}
