/*
 * Maps an action id to one ad completion step: ids 0 to 2 deliver a successful result to the
 * interstitial loader, the rewarded-interstitial tracker or the rewarded loader's pending
 * callback; any other id launches the tracker's deferred show.
 */
package ads.controller

import androidx.lifecycle.lifecycleScope
import app.lifecycle.LifecycleManager
import kotlinx.coroutines.launch

private class ViewerActionTask(val owner: AdFlowController, val actionId: Int) :
    () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> owner.interstitialLoader.deliver(AdResult(AdFormat.RewardedAd, true))
            1 -> owner.rewardedInterstitialTracker.deliverResult(
                AdResult(
                    AdFormat.RewardedInterstitialAd,
                    true
                )
            )

            2 -> {
                val rewardedLoader = owner.rewardedLoader
                val result = AdResult(AdFormat.RewardedAd, true)
                // Deliver the result once, then drop the pending callback
                rewardedLoader.onResult?.invoke(result)
                rewardedLoader.onResult = null
            }

            else -> {
                val tracker = owner.rewardedInterstitialTracker
                // Throws IllegalArgumentException when no LifecycleManager instance exists; the
                // launch runs in that owner's lifecycle scope, so it is cancelled when that
                // lifecycle is destroyed.
                val lifecycleManager = requireNotNull(LifecycleManager.instance)
                lifecycleManager.lifecycleOwner.lifecycleScope.launch {
                    tracker.showAfterWhenStarted()
                }
            }
        }
    }
}
