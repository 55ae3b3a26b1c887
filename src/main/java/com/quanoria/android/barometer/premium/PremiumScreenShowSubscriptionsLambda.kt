/*
 * Click handler that calls j_2.y with Analytics.get() and an event name, then sets
 * showSubscriptions to true so PremiumScreenBodyLambda shows BillingView.
 */
package com.quanoria.android.barometer.premium

import analytics.Analytics
import androidx.compose.runtime.MutableState
import com.facebook.appevents.j_2

internal class PremiumScreenShowSubscriptionsLambda(
    private val showSubscriptions: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        j_2.y(Analytics.get(), "Barometer_Premium_ShowSubscriptions")
        showSubscriptions.value = true
    }
}
