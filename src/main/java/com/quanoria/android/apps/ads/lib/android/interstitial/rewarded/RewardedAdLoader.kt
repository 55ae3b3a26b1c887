/*
 * Loads an ad of the controller's adType through the shared CompletionHolder instance, returning
 * null when no instance is set.
 */
package com.quanoria.android.apps.ads.lib.android.interstitial.rewarded

import com.quanoria.android.apps.ads.lib.android.helpers.CompletionHolder

internal class RewardedAdLoader(private val controller: RewardedInterstitialController) : () -> Any? {
    override fun invoke(): Any? {
        return CompletionHolder.instance?.loadAd(controller.adType)
    }
}
