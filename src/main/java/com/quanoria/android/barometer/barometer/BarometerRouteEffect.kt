package com.quanoria.android.barometer.barometer

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import com.facebook.appevents.f_2

/**
 * Führt die Activity-Aktion aus, wenn [showTryAgain] gesetzt ist und der Kontext eine Activity ist,
 * und setzt den zugehörigen Zustand im ViewModel anschließend zurück.
 * @param showTryAgain Zustand, der anzeigt, ob die Aktion ausgeführt werden soll.
 * @param context Der Kontext; nur wenn er eine Activity ist, wird die Aktion ausgeführt.
 * @param viewModel Das ViewModel, dessen Zustand nach der Aktion auf `false` gesetzt wird.
 */
suspend fun BarometerRouteEffect(showTryAgain: State<Boolean>, context: Context, viewModel: BarometerViewModel) {
    // This runs only when the flag is true and the context is an Activity; otherwise the flag
    // stays set.
    if (showTryAgain.value) {
        val activity = context as? Activity
        if (activity != null) {
            f_2.c(activity)
            // Emitting false afterwards resets the flag, so the action does not repeat on the next
            // run of the effect.
            viewModel.activityEvent.emit(false)
        }
    }
}
