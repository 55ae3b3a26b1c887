/*
 * Logs the privacy analytics event through Tracking, then asks the view model's router to open the
 * privacy page.
 */
package com.quanoria.android.barometer.account

import analytics.AnalyticsTracker
import tracking.Tracking

internal class RegisterRoutePrivacyFunction(

    private val viewModel: RegisterViewModel,

) : () -> Unit

{

    override fun invoke() {

        Tracking.logEvent(AnalyticsTracker.DEFAULT, "Barometer_Account_Privacy")

        viewModel.router.openPrivacy()

    }

}
