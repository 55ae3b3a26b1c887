// Stand-in for AdMob's com.google.android.gms.ads.ResponseInfo: names the adapter that filled the ad.
package com.google.android.gms.ads

class ResponseInfo {
    class AdapterResponseInfo(val adapterClassName: String)

    val loadedAdapterResponseInfo: AdapterResponseInfo? = AdapterResponseInfo("com.google.ads.mediation.admob.AdMobAdapter")
}
