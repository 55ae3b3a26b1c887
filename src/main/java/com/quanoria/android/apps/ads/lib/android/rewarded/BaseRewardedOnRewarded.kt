/*
 * Reward callback that marks the controller as rewarded and never resets the flag.
 */
package com.quanoria.android.apps.ads.lib.android.rewarded

internal class BaseRewardedOnRewarded(private val controller: BaseRewardedControllerImpl) : () -> Unit {
    override operator fun invoke() {
        controller.rewarded = true
    }
}
