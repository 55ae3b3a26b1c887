/*
 * Handles the feature rewarded result: an earned reward starts the controller's timer with
 * featureDuration and the holder's onExpired callback, then either shows a success dialog or
 * dismisses.
 */
package com.quanoria.android.apps.ads.lib.android.rewarded

import com.quanoria.android.apps.ads.lib.android.dialog.DialogShower
import com.quanoria.android.apps.ads.lib.android.helpers.AdsVisibility

internal class FeatureShowAdLambda(private val controller: FeatureRewardedControllerImpl) : (Boolean) -> Unit {
    override operator fun invoke(earned: Boolean) {
        val duration = AdsVisibility.rewardState().config.featureDuration
        controller.callbackHolder.apply {
            if (earned) controller.timer.start(duration, this?.onExpired)
            // The dialog needs an earned reward, canShow true and a current activity, and every
            // other case, including a null holder, dismisses the controller.
            if (this?.canShow == true && earned) {
                val activity = AdsVisibility.currentActivity()
                if (activity != null) {
                    DialogShower.show(
                        activity = activity,
                        tag = "FeatureRewardedSuccessDialog",
                        duration = duration,
                    )
                } else {
                    controller.dismiss()
                }
            } else {
                controller.dismiss()
            }
        }
    }
}
