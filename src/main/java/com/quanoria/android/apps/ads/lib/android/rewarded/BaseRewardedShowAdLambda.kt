/*
 * Each call reports the controller's current canShow result to the supplied callback.
 */
package com.quanoria.android.apps.ads.lib.android.rewarded

internal class BaseRewardedShowAdLambda(
    private val callback: (Boolean) -> Unit, private val controller: BaseRewardedControllerImpl,
) : () -> Unit {
    override operator fun invoke() {
        callback(controller.canShow())
    }
}
