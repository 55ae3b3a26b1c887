package adsconfig

import ads.controller.AdFlowController
import ads.controller.AdvertViewerConfigImpl
import app.ads.internal.AdmobConfig
import app.ads.internal.AdsState
import app.ads2.AdsManager
import com.google.android.gms.ads.MobileAds
import features.FeatureKey
import halo.ads.consent.ConsentManager2

/**
 * The ads library's configuration, set once in App.onCreate. The counts are the values App.onCreate
 * checks.
 */
class AdsConfiguration {
    var state: AdsState = AdsState.Release
    lateinit var admobConfig: AdmobConfig
    lateinit var reducedAdsFeature: FeatureKey
    lateinit var adsFreeFeature: FeatureKey
    val unlockedFeatures = FeatureKey("UnlockedFeature")
    val clicksToShowInterstitial = 6
    val interstitialsToShowRewardedInterstitial = 6
    val adReductionPercent = 200
    val freezesToShowOpenAd = 2
    val showRewardedSuccessDialog = true

    /** The ads config that App.onCreate builds from the above. */
    internal lateinit var config: AdvertViewerConfigImpl

    /** Whether a rewarded ad can remove the ads for a while (Settings' Remove ads row). */
    val hasRemoveAds: Boolean
        get() = config.rewardedId != null

    fun isTestMode() = state == AdsState.Test

    /** Ads show unless the user paid, watched an ad to remove them, or gave no consent. */
    fun isEnabled() = state != AdsState.NoAds && !adsFreeFeature.isUnlocked() && ConsentManager2.instance.canRequestAds()

    /** While ads are reduced, more clicks are needed before an interstitial: 200 % more gives 3 times. */
    val clickMultiplier: Double
        get() = if (reducedAdsFeature.isUnlocked()) 1 + adReductionPercent / 100.0 else 1.0

    /** Why no ad may be shown now, or null. */
    val adsUnavailableReason: String?
        get() = when {
            state == AdsState.NoAds -> "Ads disabled"
            adsFreeFeature.isUnlocked() -> "Ads removed for a while"
            !AdsManager.initDone.get() -> "Ads not initialized"
            !ConsentManager2.instance.canRequestAds() -> "No consent to request ads"
            else -> null
        }

    /** Starts the ads SDK and the controller the screens call. */
    fun start() {
        val context = AdsManager.getAppContext()
        MobileAds.initialize(context) { AdsManager.initDone.set(true) }
        AdsManager.adsConfig = AdFlowController()
    }

    /** Reloads what depends on the ads state after it changed (billing, consent). */
    fun update() {
        AdsManager.adsConfig?.adEventStatus?.refreshContainers()
    }
}
