/*
 * Logs the terms analytics event before calling openTerms on the view model's router, so the event
 * is recorded ahead of navigation.
 */
package com.quanoria.android.barometer.account

import analytics.AnalyticsTracker
import tracking.Tracking

internal class RegisterRouteTermsFunction(

    private val viewModel: RegisterViewModel,

) : () -> Unit

{

    override fun invoke() {

        Tracking.logEvent(AnalyticsTracker.DEFAULT, "Barometer_Account_Terms")

        viewModel.router.openTerms()

    }

}
