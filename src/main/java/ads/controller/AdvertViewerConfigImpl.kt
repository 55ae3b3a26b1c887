/*
 * Holds the ad flow's settings as one immutable value: unit ids, test devices, counters that pace
 * each ad format, timing durations, blocking rules and an optional callback that opens the premium
 * screen from an activity.
 */
package ads.controller

import androidx.fragment.app.FragmentActivity
import kotlin.time.Duration

/**
 * No field is validated here, so null ids and zero or negative counts pass through unchanged.
 */
internal data class AdvertViewerConfigImpl(
    val type: InternalBuilder.AdName,
    val interstitialId: String?,
    val rewardedInterstitialId: String?,
    val openId: String?,
    val bannerId: String?,
    val rewardedId: String?,
    val testDevices: List<String>,
    val numberOfClicksToShowInterstitial: Int,
    val numberOfInterstitialToShowRewardedInterstitial: Int,
    val adReductionAfterRewardedInterstitialInPercent: Int,
    val numberOfFreezesToShowOpenAd: Int,
    val preloadDelay: Duration,
    val loadTimeout: Duration,
    val minTimeBetweenAd: Duration,
    val allowOnlyPreloadedInterstitials: Boolean,
    val adReductionDuration: Duration,
    val adFreeDuration: Duration,
    val featureUnlockDuration: Duration,
    val inlineBannerFrequency: Int,
    val shouldBlockUserIfNoConsent: Boolean,
    val openPremiumCallback: ((FragmentActivity) -> Unit)?,
    val internalBuilder: InternalBuilder
)
