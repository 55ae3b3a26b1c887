/*
 * Refreshes consent info, then shows the consent form if required, and passes a success or failure
 * name to f_2.k only when no form was required beforehand.
 */
package com.quanoria.android.apps.ads.lib.android.tracking

import j9.b_2
import k4.y_2
import md.f_2

internal suspend fun onAppStartAction(
    activity: y_2,
    helper: PrivacyOptionsLoader,
) {
    requestConsentInfoUpdate(activity)
    // Events are only logged when no consent form was required at this point.
    val skipTrackingEvent = helper.isConsentFormRequired().not()
    val result = loadAndShowConsentFormIfRequired(activity)
    result.onSuccess { _ ->
        if (skipTrackingEvent) {
            f_2.k(b_2.b, "ShowAdsTracking")
        }
    }
    if (result.exceptionOrNull() != null) {
        if (skipTrackingEvent) {
            f_2.k(b_2.b, "FailedShowAdsTracking")
        }
    }
    // This check runs again after the form step, unlike the value captured earlier.
    if (helper.isConsentFormRequired()) {
        helper.markTrackingShown()
    }
}
