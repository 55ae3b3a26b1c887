package app.forecast.ui

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import app.common.CloseableUtils

internal suspend fun ActivityFlowCoroutine(
    activityFlow: MutableState<Boolean>,
    context: Context,
    viewModel: TrackerViewModel
) {
    // Nothing happens unless the flag is set and the context is an Activity.
    if (activityFlow.value) {
        (context as? Activity)?.let {
            CloseableUtils.show(it)
            // false is emitted only after show has been called.
            viewModel.measurementFlow.emit(false)
        }
    }
}
