/*
 * Enumerates five ad formats, from interstitial to banner ads.
 */
package com.quanoria.android.apps.ads.lib.android.data;

public enum AdFormat {
    InterstitialAd, OpenAd, RewardedAd, RewardedInterstitialAd,
    BannerAd,
}
