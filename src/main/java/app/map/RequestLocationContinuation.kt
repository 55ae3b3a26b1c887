/*
 * Only when the permission flag is true and the context is an Activity does it pass that Activity
 * to f_2.c and emit false on savedFlow.
 */
package app.map

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import com.facebook.appevents.f_2

suspend fun requestLocation(
    permissionState: MutableState<Boolean>,
    context: Context,
    viewModel: MeasurementViewModel
) {
    if (permissionState.value) {
        val activity = context as? Activity ?: return
        f_2.c(activity)
        viewModel.savedFlow.emit(false)
    }
}
