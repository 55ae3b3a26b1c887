/*
 * Handles lifecycle events for the map route.
 */
package com.quanoria.android.barometer.map

import analytics.Analytics
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal object MapRouteLifecycle : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Every resume logs the Barometer_Screen_Map event, so each return to the screen is
            // counted. All other events are ignored.
            Lifecycle.Event.ON_RESUME -> Analytics.instance.logEvent("Barometer_Screen_Map")
            else -> {}
        }
    }
}
