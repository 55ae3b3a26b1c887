package ads.controller

import adsconfig.AdsConfiguration
import androidx.fragment.app.FragmentActivity

/**
 * Makes the ads config (AdvertViewerConfigImpl) from what App.onCreate set up in the
 * configuration; the config keeps the builder it came from.
 */
internal class InternalBuilder(
    private val configuration: AdsConfiguration,
    private val openPremiumCallback: ((FragmentActivity) -> Unit)?,
) {
    /** The ad network whose units the config names. */
    enum class AdName { Admob }

    fun build() = with(configuration.admobConfig) {
        AdvertViewerConfigImpl(
            AdName.Admob,
            interstitialId,
            rewardedInterstitialId,
            openId,
            bannerId,
            rewardedId,
            testDeviceIds,
            configuration.clicksToShowInterstitial,
            configuration.interstitialsToShowRewardedInterstitial,
            configuration.adReductionPercent,
            configuration.freezesToShowOpenAd,
            preloadDelay,
            loadTimeout,
            minTimeBetweenAd,
            // Interstitials show only once preloaded (AdLoader.show).
            true,
            adReductionDuration,
            adFreeDuration,
            featureUnlockDuration,
            // No inline banners; no block for a missing consent (the no-fill block needs consent).
            0,
            false,
            openPremiumCallback,
            this@InternalBuilder
        )
    }
}
