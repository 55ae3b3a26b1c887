package app.rewarded

import ads.countdown.RewardDialogs
import app.ads.result.AdFailure
import app.ads.result.AdFormat
import app.ads.result.AdResult
import app.ads2.AdsManager
import kotlinx.coroutines.CoroutineScope

/**
 * Rewarded ad flow that loads and shows an ad and records the ad-free period when it was shown.
 */
class RewardedAdFlow(
    private val handler: RewardedAdHandler,
    private val showWarning: Boolean,
    private val onError: (AdResult) -> Unit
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
                val state = AdsManager.getSdkConfig()
                val duration = state.admobConfig.adFreeDuration
                AdsManager.recordAdShown()
                // The ad-free period is stored only when the ad was actually shown.
                state.adsFreeFeature.unlock(duration)
                // The banners go with the ads.
                state.update()
            }

            if (showWarning && showed) {
                // The old pending callback gets a failure before onError replaces it, so it
                // receives no later result.
                handler.callback?.invoke(AdFailure(AdFormat.RewardedAd, Error("Other ad appeared")))
                handler.callback = onError
                RewardDialogs.showRewardDialog(
                    activity,
                    "RemoveAdsRewardedSuccessDialog",
                    AdsManager.getSdkConfig().admobConfig.adFreeDuration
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
