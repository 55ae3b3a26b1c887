/*
 * Wraps the rewarded controller's finishWithLog as an AdError callback, so a failure can go
 * straight to it.
 */
package com.quanoria.android.apps.ads.lib.android.interstitial.rewarded

import com.google.android.gms.ads.AdError

internal class FinishWithLogReference(private val controller: RewardedInterstitialController) : (AdError) -> Unit {
    override fun invoke(p1: AdError) {
        controller.finishWithLog(p1)
    }
}
