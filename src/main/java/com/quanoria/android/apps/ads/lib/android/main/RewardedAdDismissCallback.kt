/*
 * On invoke, runs the stored reward callback if there is one, then drops its holder so the reward
 * cannot fire twice.
 */
package com.quanoria.android.apps.ads.lib.android.main

private class RewardedAdDismissCallback(
    private val viewer: AdvertViewerImpl,
) : () -> Unit {

    override fun invoke() = with(viewer.rewardedAdHolder) {
        rewardCallbackHolder?.callback?.invoke()
        rewardCallbackHolder = null
    }
}
