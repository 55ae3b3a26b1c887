/*
 * A no-argument function that hides the viewer's rewarded-ad controller each time it is invoked.
 */
package com.quanoria.android.apps.ads.lib.android.main

private class RewardedAdHideCallback(
    private val viewer: AdvertViewerImpl,
) : () -> Unit {

    override fun invoke() = viewer.rewardedAdController.hide()
}
