/*
 * Bridges the rewarded ad load callbacks to a suspended caller. A failure resumes it with
 * AdLoadError, and a success resumes it with the ad wrapped in RewardedAdWrapper.
 */
package app.rewarded

import R4.AdLoadError
import app.ads3.LoadedAd
import app.ads3.RewardedAdWrapper
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Callback for rewarded ad loading.
 */
class RewardedLoadCallback(private val continuation: Continuation<LoadedAd>) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        continuation.resumeWithException(AdLoadError(loadAdError))
    }

    override fun onAdLoaded(ad: RewardedAd) {
        // The continuation expects LoadedAd, so the SDK ad is wrapped first.
        val wrapped = RewardedAdWrapper(ad)
        continuation.resume(wrapped)
    }
}
