/*
 * Handles the ads-free rewarded result: an earned reward starts the remove-ads timer, and the
 * success dialog shows only when the reward was earned and canShow is true.
 */
package com.quanoria.android.apps.ads.lib.android.rewarded

import com.quanoria.android.apps.ads.lib.android.helpers.AdsVisibility

internal class AdsFreeShowAdLambda(private val holder: AdsFreeRewardedControllerImpl) : (Boolean) -> Unit {
    override operator fun invoke(earned: Boolean) {
        if (earned) {
            AdsVisibility.rewardState().let { it.timer.start(it.config.removeAdsDuration, null) }
        }
        val cb = holder.callbackHolder
        if (cb?.canShow == true && earned) {
            // With no current activity this falls back to onClosed and clears the holder, as the
            // else branch does.
            AdsVisibility.currentActivity()
                ?.let { AdsFreeSuccessDialogAction(it) }
                ?: run { holder.callbackHolder?.onClosed?.invoke(); holder.callbackHolder = null }
        } else {
            cb?.onClosed?.invoke()
            holder.callbackHolder = null
        }
    }
}
