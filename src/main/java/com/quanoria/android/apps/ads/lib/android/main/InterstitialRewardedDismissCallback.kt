/*
 * On invoke, runs the holder's pending callback and then clears it, so a repeated dismissal does
 * nothing.
 */
package com.quanoria.android.apps.ads.lib.android.main

private class InterstitialRewardedDismissCallback(
    private val viewer: AdvertViewerImpl,
) : () -> Unit {

    override fun invoke() = with(viewer.interstitialRewardedHolder) {
        callback?.invoke()
        callback = null
    }
}
