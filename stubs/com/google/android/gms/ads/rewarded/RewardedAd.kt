// Stand-in for AdMob's com.google.android.gms.ads.rewarded.RewardedAd: loads per MobileAds.loadError; show() grants the reward and closes at once.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.ResponseInfo

class RewardedAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    val responseInfo = ResponseInfo()

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        MobileAds.shown.add("Rewarded")
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        // Fixed reward of amount 1 and type "reward", not the ad unit's configured one.
        listener.onUserEarnedReward(RewardItem(1, "reward"))
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            // Answers synchronously, before load returns, whereas the SDK calls back later.
            MobileAds.loadError?.let { return callback.onAdFailedToLoad(it) }
            callback.onAdLoaded(RewardedAd(adUnitId))
        }
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()

class RewardItem(val amount: Int, val type: String)
