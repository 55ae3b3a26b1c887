/*
 * Hands the activity straight to the loader's consent-info update, adding nothing else.
 */
package com.quanoria.android.apps.ads.lib.android.tracking

import k4.y_2

internal suspend fun onActivityCreateAction(
    helper: PrivacyOptionsLoader,
    activity: y_2,
) {
    helper.updateConsentInfo(activity)
}
