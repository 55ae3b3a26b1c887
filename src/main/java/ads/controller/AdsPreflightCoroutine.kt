package ads.controller

import app.ads2.AdsManager

suspend fun AdFlowController.adsPreflightCoroutine() {
        val initialised = AdsManager.awaitInitialized()
        // If initialisation fails, nothing is reset or awaited. Caches without a current ad are
        // skipped.
        if (initialised) {
            adEventStatus.reset()
            // Wait for every ad that is already loading to finish
            interstitialCache.current()?.awaitLoad()
            removeAdsRewardCache.current()?.awaitLoad()
            rewardedInterstitialCache.current()?.awaitLoad()
            rewardedCache.current()?.awaitLoad()
        }
}
