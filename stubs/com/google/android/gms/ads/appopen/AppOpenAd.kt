// Stand-in for AdMob's com.google.android.gms.ads.appopen.AppOpenAd: loads per MobileAds.loadError; show() is seen and closed at once.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds

class AppOpenAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) {
        MobileAds.shown.add("AppOpen")
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) {
            // Calls back before load returns, whereas the SDK answers later, asynchronously.
            MobileAds.loadError?.let { return callback.onAdFailedToLoad(it) }
            callback.onAdLoaded(AppOpenAd(adUnitId))
        }
    }
}
