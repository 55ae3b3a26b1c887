// Stand-in for AdMob's com.google.android.gms.ads.AdView: a plain banner box that "loads" per MobileAds.loadError and tells its listener afterwards.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

class AdView(context: Context) : TextView(context) {
    private var adSize: AdSize? = null
    private var adUnitId: String? = null
    var adListener: AdListener? = null
    var responseInfo: ResponseInfo? = null
        private set

    init {
        text = "Ad"
        gravity = Gravity.CENTER
        setBackgroundColor(Color.LTGRAY)
        setTextColor(Color.BLACK)
    }

    fun setAdSize(size: AdSize) { adSize = size }
    fun getAdSize() = adSize
    fun setAdUnitId(id: String) { adUnitId = id }
    fun getAdUnitId() = adUnitId

    /** The outcome arrives later on the main thread, as from the real service. */
    fun loadAd(request: AdRequest) {
        val error = MobileAds.loadError
        post {
            if (error == null) {
                responseInfo = ResponseInfo()
                adListener?.onAdLoaded()
            } else {
                adListener?.onAdFailedToLoad(error)
            }
        }
    }

    fun pause() {}
    fun resume() {}
    fun destroy() { adListener = null }
}
