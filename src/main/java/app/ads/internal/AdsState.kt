package app.ads.internal

/**
 * How the ads library runs: NoAds for a paid user, Release with the app's ad units, Test with the
 * test device ids applied.
 */
enum class AdsState { NoAds, Release, Test }
