package app.ads3

import R4.AdLoadError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Callback of an interstitial load: resumes the load with the wrapped ad or its error. */
class AppInfo(private val continuation: Continuation<LoadedAd>) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        continuation.resumeWithException(AdLoadError(loadAdError))
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        continuation.resume(InterstitialAdWrapper(ad))
    }
}
