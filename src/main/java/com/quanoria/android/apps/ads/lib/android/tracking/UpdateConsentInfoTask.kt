/*
 * Refreshes consent info and marks tracking shown if a form is required, without showing any form.
 */
package com.quanoria.android.apps.ads.lib.android.tracking

import k4.y_2

internal suspend fun updateConsentInfoTask(
    activity: y_2,
    helper: PrivacyOptionsLoader,
) {
    requestConsentInfoUpdate(activity)
    if (helper.isConsentFormRequired()) {
        helper.markTrackingShown()
    }
}
