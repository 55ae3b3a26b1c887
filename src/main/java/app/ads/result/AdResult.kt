package app.ads.result

/** The ad formats of the ads library. */
enum class AdFormat { InterstitialAd, RewardedAd, RewardedInterstitialAd, OpenAd, BannerAd }

/** What came of an ad request: whether the ad was shown. */
open class AdResult(val format: AdFormat, val shown: Boolean) {
    override fun toString() = "AdResult(format=$format, shown=$shown)"
}

/** No ad was shown; reason is a message or the Throwable that stopped it. */
open class AdFailure(format: AdFormat, val reason: Any) : AdResult(format, false) {
    override fun toString() = "AdFailure(format=$format, reason=$reason)"
}

class AdError(format: AdFormat, error: Throwable) : AdFailure(format, error)
