/*
 * Tells the wrapped callback whether featureId is usable. The answer is true whenever ads are
 * hidden, and the unlocker is then not queried. Otherwise the unlocker decides, so visible ads and
 * a locked feature give false.
 */
package com.quanoria.android.apps.ads.lib.android.main

import com.quanoria.android.apps.ads.lib.android.helpers.AdsVisibility

private class UnlockFeatureCallback(
    private val callback: (Boolean) -> Unit,
    private val viewer: AdvertViewerImpl,
    private val featureId: String,
) : () -> Unit {

    override fun invoke() =
        callback(!AdsVisibility.current().isVisible ||
                viewer.rewardedAdController.featureUnlocker.isUnlocked(featureId))
}
