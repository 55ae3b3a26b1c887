/*
 * Reacts to lifecycle events of the altimeter route. Each ON_RESUME logs the altimeter screen
 * through Analytics, so returning to the screen logs it again, and every other event is ignored.
 */
package com.quanoria.android.barometer.altimeter

import analytics.Analytics
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import extensions.logScreen

internal object AltimeterRouteLifecycleObserver : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                Analytics.instance.logScreen("Barometer_Screen_Altimeter")
            }
            else -> Unit
        }
    }
}
