/*
 * Loads one of three full-screen ad kinds from the Google Mobile Ads SDK, chosen by the integer
 * kind given at construction. invoke dispatches to a loader for each kind. Each loader reads the
 * app context and SDK config from AdsManager, picks the configured ad unit id (or a fixed test id
 * in test mode) and starts the load. It then suspends until the SDK load callback resumes the
 * coroutine. Errors thrown while setting up the load are caught by runCatching and returned as a
 * failed Result.
 */
package app.ads3

import app.ads.result.AdFormat
import R4.AdRequestWrapper
import ads.controller.AdvertViewerConfigImpl
import app.ads2.AdsManager
import app.ads4.RewardedInterstitialLoadCallback
import app.rewarded.RewardedLoadCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import kotlinx.coroutines.suspendCancellableCoroutine
import app.ads.request.ApiRequest as PressureUnitContinuation
import app.ads3.LoadedAd as BarometerFallbackBlock

internal class AdLoader(
    internal val kind: Int,
) : PressureUnitContinuation() {

    /**
     * The reported format for this kind: 1 gives RewardedInterstitialAd, 2 gives RewardedAd, and
     * any other value gives InterstitialAd.
     */
    private val adType: AdFormat = when (kind) {
        1 -> AdFormat.RewardedInterstitialAd
        2 -> AdFormat.RewardedAd
        else -> AdFormat.InterstitialAd
    }

    override fun getAdType(): AdFormat = adType

    override suspend operator fun invoke(
        d: AdRequestWrapper,
    ): Result<BarometerFallbackBlock> = runCatching {
        // Kind 0 loads an interstitial, 1 loads a rewarded interstitial, and every other value
        // loads a rewarded ad.
        when (kind) {
            0 -> loadInterstitial(d)
            1 -> loadRewardedInterstitial(d)
            else -> loadRewarded(d)
        }
    }

    private suspend fun loadInterstitial(
        d: AdRequestWrapper,
    ): BarometerFallbackBlock = suspendCancellableCoroutine { cont ->
        val callback = AppInfo(cont)
        // The callback built above holds the continuation, so the coroutine stays suspended until
        // that callback resumes it.
        val context = AdsManager.getAppContext()
        val config = AdsManager.getSdkConfig()
        // In test mode the test ad unit is used.
        val adUnitId: String = if (!config.isTestMode()) {
            // Outside test mode a missing interstitial id throws here, and invoke turns that into
            // a failed Result.
            requireNotNull((config.config as AdvertViewerConfigImpl).interstitialId) { "Required value was null." }
        } else {
            "ca-app-pub-3940256099942544/1033173712"
        }

        InterstitialAd.load(context, adUnitId, d.request, callback)
    }

    private suspend fun loadRewardedInterstitial(
        d: AdRequestWrapper,
    ): BarometerFallbackBlock = suspendCancellableCoroutine { cont ->
        val callback = RewardedInterstitialLoadCallback(cont)
        val context = AdsManager.getAppContext()
        val config = AdsManager.getSdkConfig()
        // In test mode the test ad unit is used.
        val adUnitId: String = if (!config.isTestMode()) {
            requireNotNull((config.config as AdvertViewerConfigImpl).rewardedInterstitialId) { "Required value was null." }
        } else {
            "ca-app-pub-3940256099942544/5354046379"
        }

        RewardedInterstitialAd.load(context, adUnitId, d.request, callback)
    }

    private suspend fun loadRewarded(
        d: AdRequestWrapper,
    ): BarometerFallbackBlock = suspendCancellableCoroutine { cont ->
        val callback = RewardedLoadCallback(cont)
        val context = AdsManager.getAppContext()
        val config = AdsManager.getSdkConfig()
        // In test mode the test ad unit is used.
        val adUnitId: String = if (!config.isTestMode()) {
            requireNotNull((config.config as AdvertViewerConfigImpl).rewardedId) { "Required value was null." }
        } else {
            "ca-app-pub-3940256099942544/5224354917"
        }

        RewardedAd.load(context, adUnitId, d.request, callback)
    }
}
