package app.ads4

import ads.countdown.RewardDialogs
import androidx.lifecycle.lifecycleScope
import app.ads.result.AdFailure
import app.ads.result.AdFormat
import app.ads.result.AdResult
import app.ads2.AdsManager
import app.dialog.DialogAction
import app.lifecycle.LifecycleManager
import kotlinx.coroutines.launch

/**
 * The countdown before the rewarded interstitial closed: the ad is shown, and once it was watched
 * ads are reduced for the configured time and the success dialog tells so.
 */
fun AdPreloadGate.onCountdownResult(result: DialogAction?) {
    requireNotNull(LifecycleManager.instance).lifecycleOwner.lifecycleScope.launch {
        val activity = AdsManager.getActivity()
            ?: return@launch deliverResult(AdFailure(AdFormat.RewardedInterstitialAd, "Activity is null"))
        loader.showPreloadedAd(activity)
            .onSuccess { watched ->
                AdsManager.recordAdShown()
                if (!watched) return@onSuccess deliverResult(AdResult(AdFormat.RewardedInterstitialAd, false))
                val config = AdsManager.getSdkConfig()
                config.reducedAdsFeature.unlock(config.admobConfig.adReductionDuration)
                if (config.showRewardedSuccessDialog) {
                    RewardDialogs.showRewardDialog(activity, "RewardedInterstitialAdSuccessDialog", config.admobConfig.adReductionDuration)
                } else {
                    deliverResult(AdResult(AdFormat.RewardedInterstitialAd, true))
                }
            }
            .onFailure { deliverResult(AdFailure(AdFormat.RewardedInterstitialAd, it)) }
    }
}

/** The success dialog was closed: the waiting action runs. */
fun AdPreloadGate.onSuccessDialogResult(result: DialogAction?) {
    deliverResult(AdResult(AdFormat.RewardedInterstitialAd, true))
}
