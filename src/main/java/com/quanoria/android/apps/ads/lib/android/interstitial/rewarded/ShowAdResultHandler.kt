/*
 * With a reward and a current activity, passes the reward value from the reward state to ad.d.d
 * and shows the success dialog; otherwise runs the holder's pending callback.
 */
package com.quanoria.android.apps.ads.lib.android.interstitial.rewarded

import c8.e_2
import com.quanoria.android.apps.ads.lib.android.dialog.DialogShower
import com.quanoria.android.apps.ads.lib.android.helpers.AdsVisibility

internal class ShowAdResultHandler(private val holder: InterstitialRewardedHolder) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val visibility = AdsVisibility
        val activity = visibility.currentActivity()
        if (p1 && activity != null) {
            val ad = visibility.rewardState()
            val reward = (ad.c as e_2).p
            ad.d.d(reward, null)
            DialogShower.show(
                activity,
                "RewardedInterstitialAdSuccessDialog",
                ((AdsVisibility.rewardState().c as e_2).p)
            )
        } else {
            // Cleared after invoking so a later result cannot run the same callback twice.
            holder.callback?.invoke()
            holder.callback = null
        }
    }
}
