package adlimits

import app.ads.result.AdFormat

/** How many formats the no-fill block waits to hear from before it decides. */
class AdLimits private constructor(private val formats: Set<AdFormat>) {
    /**
     * Each configured format that loads on its own: the rewarded interstitial loads only right
     * before it is offered, after shown interstitials, which no fill never gives.
     */
    fun requiredCount(): Int = formats.count { it != AdFormat.RewardedInterstitialAd }

    companion object {
        fun forFormats(formats: Set<AdFormat>) = AdLimits(formats)
    }
}
