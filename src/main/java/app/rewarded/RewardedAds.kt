package app.rewarded

import ads.countdown.RewardDialogs
import ads.countdown.RewardedAdDialogFragment
import android.os.Bundle
import app.ads.result.AdFailure
import app.dialog.PositiveAction
import androidx.lifecycle.lifecycleScope
import app.ads.loader.AdLoader
import app.ads.result.AdFormat
import app.ads.result.AdResult
import app.ads2.AdsManager
import app.dialog.DialogAction
import app.lifecycle.LifecycleManager
import kotlinx.coroutines.launch

/**
 * "Remove ads for N hours": a rewarded ad, after which ads stay off for the ad-free time.
 */
class RewardedAdHandler(val loader: AdLoader) {
    /** The caller waiting for the result; it gets exactly one. */
    var callback: ((AdResult) -> Unit)? = null

    var onResult: ((AdResult) -> Unit)?
        get() = callback
        set(value) { callback = value }

    /** Without immediateLaunch the user is asked first, and the ad runs once the dialog says yes. */
    suspend fun load(immediateLaunch: Boolean, onResult: (AdResult) -> Unit) {
        callback = onResult
        if (!immediateLaunch) {
            val activity = AdsManager.getActivity() ?: return deliver(AdFailure(AdFormat.RewardedAd, "Activity is null"))
            RewardedAdDialogFragment().apply { arguments = Bundle() }
                .showDialog(activity.supportFragmentManager, activity, "RewardedAdDialog")
            return
        }
        runFlow()
    }

    private suspend fun runFlow() {
        val scope = requireNotNull(LifecycleManager.instance).lifecycleOwner.lifecycleScope
        // The success dialog is shown by the caller's result handler, so the flow reports at once.
        RewardedAdFlow(this, false, ::deliver).run(scope)
    }

    fun deliver(result: AdResult) {
        callback?.invoke(result)
        callback = null
    }

    /** The dialog asking to watch the ad was closed: yes runs the ad, anything else gives up. */
    fun onDialogResult(result: DialogAction?) {
        if (result != PositiveAction) return deliver(AdFailure(AdFormat.RewardedAd, "Rewarded ad declined"))
        requireNotNull(LifecycleManager.instance).lifecycleOwner.lifecycleScope.launch { runFlow() }
    }
}

/**
 * Keeps the rewarded interstitial preloaded and shows the success dialog of a watched rewarded ad.
 */
class RewardedAdLoader(val loader: AdLoader) {
    var pending: ((AdResult) -> Unit)? = null

    /** The feature being unlocked by a rewarded ad; its completion waits in [pending]. */
    var presentationData: PresentationData? = null

    /** Shows a rewarded ad; once watched, the feature of [presentation] stays unlocked for the unlock time. */
    suspend fun unlockFeature(presentation: PresentationData) {
        deliver(AdFailure(AdFormat.RewardedAd, "Other ad appeared"))
        presentationData = presentation
        pending = presentation.completion
        FeatureRewardedFlow(this).run(requireNotNull(LifecycleManager.instance).lifecycleOwner.lifecycleScope)
    }

    fun complete(result: AdResult) = deliver(result)

    fun preload() {
        loader.schedulePreload()
    }

    fun deliver(result: AdResult) {
        pending?.invoke(result)
        pending = null
    }

    fun showSuccessDialog(result: AdResult) {
        val activity = AdsManager.getActivity() ?: return
        if (result.shown && result.format == AdFormat.RewardedAd) {
            RewardDialogs.showRewardDialog(activity, "RemoveAdsRewardedSuccessDialog", AdsManager.getSdkConfig().admobConfig.adFreeDuration)
        }
    }

    fun onSuccessDialogResult(result: DialogAction?) {
        deliver(AdResult(AdFormat.RewardedAd, true))
    }
}
