package app.ads.internal

import admob.AdmobIds
import kotlin.time.Duration

/**
 * The ad units, test devices and timings the ads library runs with, in the order App.onCreate
 * passes them.
 */
data class AdmobConfig(
    val interstitialId: String?,
    val rewardedInterstitialId: String?,
    val openId: String?,
    val bannerId: String?,
    val rewardedId: String?,
    val testDeviceIds: List<String>,
    val preloadDelay: Duration,
    val loadTimeout: Duration,
    val minTimeBetweenAd: Duration,
    val adFreeDuration: Duration,
    val adReductionDuration: Duration,
    val featureUnlockDuration: Duration,
    val callback: () -> Unit,
    val admobIds: AdmobIds,
)
