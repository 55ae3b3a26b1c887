// Stand-in for AdMob's com.google.android.gms.ads.MobileAds (no ad service here): initializes at once; a test sets the load outcome and reads what was shown.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    private var requestConfiguration = RequestConfiguration.Builder().build()

    /** The outcome of every later ad load: null loads an ad, an error fails the load with it. Set by tests. */
    @JvmStatic
    var loadError: LoadAdError? = null

    /** Formats of the full-screen ads shown so far ("Interstitial", "Rewarded", ...), for tests. */
    @JvmStatic
    val shown = mutableListOf<String>()

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(InitializationStatus())
    }

    @JvmStatic
    fun setRequestConfiguration(configuration: RequestConfiguration) {
        requestConfiguration = configuration
    }

    @JvmStatic
    fun getRequestConfiguration(): RequestConfiguration = requestConfiguration
}
