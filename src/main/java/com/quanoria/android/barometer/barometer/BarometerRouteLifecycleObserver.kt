package com.quanoria.android.barometer.barometer

import analytics.Analytics
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import tracking.logEvent

/**
 * Wird beim Lifecycle-Ereignis des Composables aufgerufen und loggt beim Fortsetzen des Screens
 * ein Analyse-Event abhängig vom Modus des ViewModels.
 * @param viewModel Das ViewModel, dessen Modus über das geloggte Event entscheidet.
 */
class BarometerRouteLifecycleObserver(private val viewModel: BarometerViewModel) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    /**
     * Wird beim Lifecycle-Ereignis des Composables aufgerufen.
     *
     * @param lifecycleOwner der LifecycleOwner, der dieses Ereignis auslöst.
     * @param event das spezifische Lifecycle-Ereignis (z. B. ON_RESUME, ON_PAUSE, ON_DESTROY).
     */
    override fun invoke(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_RESUME logs, so the screen event fires on every return to the screen, not just
        // when it is first created.
        if (event == Lifecycle.Event.ON_RESUME) {
            // mode 0 logs the MSL event; every other value, including unexpected ones, logs the
            // Ground event.
            val i: Int = viewModel.mode
            if (i == 0) {
                logEvent(
                    Analytics.instance,
                    "Barometer_Screen_MSL"
                )
            } else {
                logEvent(
                    Analytics.instance,
                    "Barometer_Screen_Ground"
                )
            }
        }
    }
}
