/*
 * Logs the Barometer_Screen_Account analytics event each time the observed lifecycle reaches
 * ON_RESUME, and ignores every other lifecycle event.
 */
package com.quanoria.android.barometer.account

import analytics.Analytics
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import logging.EventLogger

internal object AccountResumeTracker : Function2<LifecycleOwner, Lifecycle.Event, Unit> {
  override fun invoke(p0: LifecycleOwner, p1: Lifecycle.Event) {
    when (p1){
      Lifecycle.Event.ON_RESUME -> EventLogger.logEvent(Analytics.instance, "Barometer_Screen_Account")
      else -> {}
    }
  }
}
