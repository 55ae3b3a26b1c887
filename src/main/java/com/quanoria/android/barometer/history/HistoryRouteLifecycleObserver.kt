/*
 * Reacts to lifecycle events of the history screen. On every resume it logs a screen-view event
 * and, when the context is an Activity, passes that activity to f_2.c. All other events are
 * ignored.
 */
package com.quanoria.android.barometer.history

import analytics.Analytics
import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.facebook.appevents.f_2

class HistoryRouteLifecycleObserver(private val context: Context) : (LifecycleOwner, Lifecycle.Event) -> Unit {

    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // ON_RESUME fires each time the screen comes back to the foreground, so the event is
            // logged once per visit, not once per screen creation.
            Lifecycle.Event.ON_RESUME -> {
                Analytics.instance.logEvent("Barometer_Screen_History")
                (context as? Activity)?.let { f_2.c(it) }
            }
            else -> {}
        }
    }
}
