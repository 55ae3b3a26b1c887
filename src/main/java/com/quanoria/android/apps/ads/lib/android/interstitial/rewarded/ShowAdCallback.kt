/*
 * Callback that, when invoked, asks the controller whether a reward was earned and passes that
 * Boolean to onResult.
 */
package com.quanoria.android.apps.ads.lib.android.interstitial.rewarded

internal class ShowAdCallback(private val onResult: (Boolean) -> Unit, private val controller: RewardedInterstitialController) : () -> Unit {
    override fun invoke() {
        val rewarded = controller.wasRewarded()
        onResult(rewarded)
    }
}
