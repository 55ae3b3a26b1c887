/*
 * Loads and shows an ad through the held loader on the current activity, then gives the callback
 * one interstitial-tagged outcome: a failure carrying the error, or a result carrying the value.
 */
package app.ads3

import R4.AdFailure
import R4.AdFormat
import R4.AdResult
import O2.WindContinuation
import app.ads.internal.AdLoaderHolder
import app.ads.loader.AdLoader
import app.ads2.AdsManager

public class AdAvailabilityCheck(
    private val manager: AdLoaderHolder,
    private val callback: WindContinuation,
) {
    public suspend fun check() {
        // A null activity, a bad cast and a failed load all end up here as a failure.
        val result = runCatching {
            val activity = AdsManager.getActivity() ?: throw IllegalArgumentException("Activity is null")
            val value = manager.value as AdLoader
            value.loadAndShowAd(activity).getOrThrow()
        }
        result.exceptionOrNull()?.let { error ->
            callback.invoke(AdFailure(AdFormat.InterstitialAd, error))
        }

        if (result.isSuccess) {
            callback.invoke(AdResult(AdFormat.InterstitialAd, result.getOrNull()!!))
        }
    }
}
