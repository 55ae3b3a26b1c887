/*
 * Reacts to lifecycle events of the weather bottom sheet by sending a screen-view event through
 * the shared AnalyticsHolder instance.
 */
package com.quanoria.android.barometer.weather

import analytics.AnalyticsHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import tracking.logScreenView

/** Logs the weather screen view whenever the sheet is resumed. */
internal object WeatherBottomSheetLifecycleObserver : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_RESUME logs, so each return to the foreground logs another view; every other
        // event falls through and does nothing.
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                logScreenView(AnalyticsHolder.instance, "Barometer_Screen_Weather")
            }
            else -> {}
        }
    }
}
