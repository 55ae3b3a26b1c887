/*
 * When the activity flag is true and the context is an Activity, passes that Activity to f_2.c and
 * then emits false on measurementFlow; otherwise it does nothing.
 */
package app.forecast.ui

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import com.facebook.appevents.f_2

internal suspend fun ActivityFlowCoroutine(
    activityFlow: State<Boolean>,
    context: Context,
    viewModel: TrackerViewModel
) {
    if (activityFlow.value) {
        (context as? Activity)?.let {
            f_2.c(it)
            // false is emitted only after f_2.c has been called.
            viewModel.measurementFlow.emit(false)
        }
    }
}
