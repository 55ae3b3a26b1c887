/*
 * Callback that marks the rewarded interstitial controller as rewarded by setting its flag to
 * true.
 */
package com.quanoria.android.apps.ads.lib.android.interstitial.rewarded

internal class OnRewardedReference(private val controller: RewardedInterstitialController) : () -> Unit {
    override fun invoke() {
        controller.rewarded = true
    }
}
