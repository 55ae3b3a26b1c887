/*
 * Wraps the viewer as a no-argument function that calls show on its interstitial-rewarded holder.
 */
package com.quanoria.android.apps.ads.lib.android.main

private class InterstitialRewardedShowCallback(
    private val viewer: AdvertViewerImpl,
) : () -> Unit {

    override fun invoke() = viewer.interstitialRewardedHolder.show()
}
