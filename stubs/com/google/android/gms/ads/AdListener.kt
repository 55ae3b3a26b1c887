// Stand-in for AdMob's com.google.android.gms.ads listeners and callbacks (AdListener, FullScreenContentCallback, AdLoadCallback, OnUserEarnedRewardListener).
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Lacks the SDK's onAdClicked, onAdClosed, onAdImpression and onAdOpened callbacks.
 */
abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: RewardItem)
}
