/*
 * Asks the shared CompletionHolder instance for an ad loader for the controller's ad unit, and
 * yields null while no instance is set.
 */
package com.quanoria.android.apps.ads.lib.android.rewarded

import com.quanoria.android.apps.ads.lib.android.helpers.CompletionHolder

internal class BaseRewardedAdLoaderLambda(
    private val controller: BaseRewardedControllerImpl,
) : () -> Any? {
    override operator fun invoke(): Any? {
        return CompletionHolder.instance?.createAdLoader(controller.adUnitId)
    }
}
