/*
 * Each wrapper hands the continuation to a ShowAdCallback set on the ad before show is called, so
 * the call stays suspended until that callback resumes it, and runCatching turns a thrown error
 * into a failed Result.
 */
package app.ads3

import androidx.fragment.app.FragmentActivity
import app.ads.loader.ShowAdCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.hours

/**
 * A loaded full-screen ad. It expires an hour after loading; showing it suspends until it is
 * closed and gives whether it counts (an interstitial always, a rewarded ad once its reward was
 * earned).
 */
abstract class LoadedAd {
    private val loadedAt = Clock.System.now()

    /**
     * The age check is strict: an ad loaded at 10:00 is still usable at exactly 11:00 and expired
     * a moment later.
     */
    fun isExpired() = Clock.System.now() - loadedAt > 1.hours

    abstract suspend fun show(activity: FragmentActivity): Result<Boolean>
}

class InterstitialAdWrapper(val ad: InterstitialAd) : LoadedAd() {
    override suspend fun show(activity: FragmentActivity): Result<Boolean> = runCatching {
        suspendCancellableCoroutine<Unit> { cont ->
            ad.fullScreenContentCallback = ShowAdCallback(cont)
            ad.show(activity)
        }
        true
    }
}

class RewardedAdWrapper(val ad: RewardedAd) : LoadedAd() {
    override suspend fun show(activity: FragmentActivity): Result<Boolean> = runCatching {
        // earned is set only by the reward listener and read after the suspension ends, so an ad
        // closed before its reward gives Success(false).
        var earned = false
        suspendCancellableCoroutine<Unit> { cont ->
            ad.fullScreenContentCallback = ShowAdCallback(cont)
            ad.show(activity) { earned = true }
        }
        earned
    }
}

class RewardedInterstitialAdWrapper(val ad: RewardedInterstitialAd) : LoadedAd() {
    override suspend fun show(activity: FragmentActivity): Result<Boolean> = runCatching {
        var earned = false
        suspendCancellableCoroutine<Unit> { cont ->
            ad.fullScreenContentCallback = ShowAdCallback(cont)
            ad.show(activity) { earned = true }
        }
        earned
    }
}
