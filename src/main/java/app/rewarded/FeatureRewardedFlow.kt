/*
 * Loads and shows a rewarded ad, and when it was shown unlocks a feature for the configured
 * duration under the presentation key. The outcome goes to handler.complete as a plain AdResult,
 * or as a failure when a step throws or no activity is left for the success dialog. When the
 * success dialog is shown, complete is not called here.
 */
package app.rewarded

import app.ads2.AdsManager
import ads.countdown.RewardDialogs
import app.ads.result.AdFailure
import app.ads.result.AdFormat
import app.ads.result.AdResult
import kotlinx.coroutines.CoroutineScope

class FeatureRewardedFlow(private val handler: RewardedAdLoader) {

    suspend fun run(scope: CoroutineScope) {

        try {
            val activity = requireNotNull(AdsManager.getActivity()) { "Activity is null" }

            // getOrThrow turns a failed load into an exception, which the catch below reports.
            val showed: Boolean = handler.loader.loadAndShowAd(activity).getOrThrow()
            val duration = AdsManager.getSdkConfig().admobConfig.featureUnlockDuration
            if (showed) {
                // The window is kept per presentation key; null when there is no presentation
                // data.
                AdsManager.getSdkConfig().unlockedFeatures.unlock(duration, handler.presentationData?.key)
            }
            val presentationData = handler.presentationData
            // The success dialog needs a shown ad and presentation data that asks for it.
            if (presentationData != null && presentationData.withSuccessDialog && showed) {
                val dialogActivity = AdsManager.getActivity()
                if (dialogActivity != null) {
                    RewardDialogs.showRewardDialog(
                        dialogActivity,
                        "FeatureRewardedSuccessDialog", duration
                    )
                } else {
                    handler.complete(AdFailure(AdFormat.RewardedAd, Error("Activity is null")))
                }
            } else {
                handler.complete(AdResult(AdFormat.RewardedAd, showed))
            }
        } catch (e: Throwable) {

            handler.complete(AdFailure(AdFormat.RewardedAd, e))
        }
    }
}
