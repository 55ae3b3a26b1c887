/*
 * When the observed visibility value is true and the context is an Activity, it passes that
 * activity to f_2.c and then emits false on saveSuccessFlow.
 */
package com.quanoria.android.barometer.map

import android.app.Activity
import android.content.Context
import com.facebook.appevents.f_2
import y0.s1_2

internal class MapDataBottomSheetContentSaveEffect(
    private val isVisible: s1_2<Boolean>,
    private val context: Context,
    private val viewModel: MapDataViewModel,
) {
    suspend operator fun invoke() {
        if (isVisible.value) {
            // Any non-Activity context turns the call into a no-op, and the emit is skipped too.
            val activity = context as? Activity
            if (activity != null) {
                f_2.c(activity)
                viewModel.saveSuccessFlow.emit(false)
            }
        }
    }
}
