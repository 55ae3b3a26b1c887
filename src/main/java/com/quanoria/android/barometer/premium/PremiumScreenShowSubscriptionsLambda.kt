package com.quanoria.android.barometer.premium

import analytics.AnalyticsLogger
import androidx.compose.runtime.MutableState
import tracking.Trackers

internal class PremiumScreenShowSubscriptionsLambda(
    private val showSubscriptions: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // The event is logged before the state is set, even when the state is already true.
        AnalyticsLogger.logEvent(Trackers.instance, "Barometer_Premium_ShowSubscriptions")
        showSubscriptions.value = true
    }
}
