// Stand-in for AdMob's com.google.android.gms.ads.interstitial.InterstitialAd: loads per MobileAds.loadError; show() is seen and closed at once.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.ResponseInfo

class InterstitialAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    /**
     * Fixed: it always names the AdMob adapter.
     */
    val responseInfo = ResponseInfo()

    fun show(activity: Activity) {
        MobileAds.shown.add("Interstitial")
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            // Answers synchronously, before load returns, whereas the SDK calls back later.
            MobileAds.loadError?.let { return callback.onAdFailedToLoad(it) }
            callback.onAdLoaded(InterstitialAd(adUnitId))
        }
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
