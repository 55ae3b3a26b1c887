/*
 * Drives the viewer's rewarded-ad controller from a boolean: true calls show and false calls hide.
 */
package com.quanoria.android.apps.ads.lib.android.main

private class RewardedAdToggleCallback(
    private val viewer: AdvertViewerImpl,
) : (Boolean) -> Unit {

    override fun invoke(enableFeature: Boolean) {
        when (enableFeature) {
            true -> viewer.rewardedAdController.show()
            false -> viewer.rewardedAdController.hide()
        }
    }
}
