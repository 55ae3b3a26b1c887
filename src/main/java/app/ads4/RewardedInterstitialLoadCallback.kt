/*
 * Bridges the SDK's load callback to a suspended load: whichever method the SDK calls resumes the
 * waiting continuation with the ad or its error.
 */
package app.ads4

import R4.AdLoadError
import app.ads3.LoadedAd
import app.ads3.RewardedInterstitialAdWrapper
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Callback of a rewarded interstitial load: resumes the load with the wrapped ad or its error. */
class RewardedInterstitialLoadCallback(private val continuation: Continuation<LoadedAd>) : RewardedInterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Resuming with an exception makes the awaiting load throw AdLoadError there.
        continuation.resumeWithException(AdLoadError(loadAdError))
    }

    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        // Wrapping here starts the wrapper's one-hour expiry clock.
        continuation.resume(RewardedInterstitialAdWrapper(ad))
    }
}
