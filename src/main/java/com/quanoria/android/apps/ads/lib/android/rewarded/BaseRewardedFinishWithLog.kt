/*
 * Error callback that forwards each AdError to the rewarded controller's finishWithLog.
 */
package com.quanoria.android.apps.ads.lib.android.rewarded

import com.google.android.gms.ads.AdError

internal class BaseRewardedFinishWithLog(private val controller: BaseRewardedControllerImpl) :
    (AdError) -> Unit {
    override fun invoke(error: AdError) {
        controller.finishWithLog(error)
    }
}
