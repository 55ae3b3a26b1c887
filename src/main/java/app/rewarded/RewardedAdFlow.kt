package app.rewarded

import ads.countdown.RewardDialogs
import app.ads.loader.AdFailure
import app.ads.loader.AdFormat
import app.ads.loader.AdResult
import app.ads2.AdsManager
import app.ads2.TimestampEditAction
import kotlinx.coroutines.CoroutineScope

/**
 * Rewarded ad flow that loads and shows an ad and records the ad-free period when it was shown.
 */
class RewardedAdFlow(
    private val handler: AppActivityData,
    private val showWarning: Boolean,
    private val onError: (Any) -> Unit
) {

    /**
     * Loads and shows the ad. When [showWarning] is set and the ad was shown, the pending callback of
     * [handler] gets a failure, [onError] takes its place and the success dialog is shown.
     * Otherwise the result goes to [onError]; any failure is reported there as well.
     */
    suspend fun run(scope: CoroutineScope) {
        // Any throw below, including a missing activity or a failed load, ends in the catch and
        // goes to onError.
        try {
            val activity = requireNotNull(AdsManager.getActivity()) { "Activity is null" }

            val showed = handler.loader.loadAndShowAd(activity).getOrThrow()
            if (showed) {
                val state = AdsManager.STATE
                val tracker = state.tracker
                val duration = state.limitPolicy.adFreeDuration
                val (first, second) = tracker.timestamps(null)
                // The ad-free period is stored only when the ad was actually shown, with no
                // feature key.
                tracker.store.edit(TimestampEditAction(tracker, first, second, duration))
            }

            if (showWarning && showed) {
                // The old pending callback gets a failure before onError replaces it, so it
                // receives no later result.
                handler.callback?.invoke(AdFailure(AdFormat.RewardedAd, Error("Other ad appeared")))
                handler.callback = onError
                RewardDialogs.showRewardDialog(
                    activity,
                    "RemoveAdsRewardedSuccessDialog",
                    AdsManager.STATE.limitPolicy.adFreeDuration
                )
            } else {
                onError(AdResult(AdFormat.RewardedAd, showed))
            }
        } catch (e: Throwable) {
            // Catching Throwable means every failure of this flow reaches onError.
            onError(AdFailure(AdFormat.RewardedAd, e))
        }
    }
}
