/*
 * Forwards the SDK's load callbacks to the owning BannerAdCompat, passing null on success and a
 * wrapped error on failure.
 */
package app.ads

import R4.AdLoadError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(val adCompat: BannerAdCompat) : AdListener() {

    override fun onAdLoaded() {
        adCompat.onLoadResult(null)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        adCompat.onLoadResult(AdLoadError(adError))
    }
}
