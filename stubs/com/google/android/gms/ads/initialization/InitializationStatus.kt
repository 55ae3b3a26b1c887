// Stand-in for AdMob's com.google.android.gms.ads.initialization types: the SDK reports itself ready.
package com.google.android.gms.ads.initialization

class InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
