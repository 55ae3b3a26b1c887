/*
 * Compares the ad visibility captured at construction with the current one and refreshes the
 * banner only when they differ. It always forwards the current visibility to the wrapped callback.
 */
package com.quanoria.android.apps.ads.lib.android.main

import com.quanoria.android.apps.ads.lib.android.helpers.AdsVisibility

private class HideAdsForDurationCallback(
    private val wasVisible: Boolean,
    private val viewer: AdvertViewerImpl,
    private val callback: (Boolean) -> Unit,
) : () -> Unit {

    override fun invoke() {
        val visibility = AdsVisibility.current().isVisible
        // Refresh the banner only when the visibility has changed.
        if (wasVisible != visibility) {
            viewer.bannerAd.refresh()
        }
        callback(visibility)
    }
}
