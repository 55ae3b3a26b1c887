/*
 * Handles lifecycle events for the premium route: only ON_RESUME does anything, calling j_2.y with
 * Analytics.get() and the premium screen name, and every other event is a no-op.
 */
package com.quanoria.android.barometer.premium

import analytics.Analytics
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.x_2
import com.facebook.appevents.j_2

internal object PremiumRouteLifecycleObserver : Function2<x_2, Lifecycle.Event, Unit> {
    override fun invoke(owner: x_2, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Because this runs on every resume, coming back to the screen from the background
                // repeats the call.
                j_2.y(Analytics.get(), "Barometer_Screen_Premium")
            }

            Lifecycle.Event.ON_CREATE -> {
            }

            Lifecycle.Event.ON_START -> {
            }

            Lifecycle.Event.ON_PAUSE -> {
            }

            Lifecycle.Event.ON_STOP -> {
            }

            Lifecycle.Event.ON_DESTROY -> {
            }

            Lifecycle.Event.ON_ANY -> {
            }
        }
    }
}
