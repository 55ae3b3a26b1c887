package com.quanoria.android.apps.ads.lib.android.base

import com.quanoria.android.apps.ads.lib.android.helpers.AdsVisibility

/**
 * Completes the ad load with a "Timeout" error.
 */
internal class AdLoadTimeout(private val owner: AdLoaderImpl) : () -> Unit {

    override fun invoke() = with (owner) {
        // The timeout is reported through the same completion path as a real load result.
        onAdLoadComplete(AdsVisibility.createError("Timeout"))
    }
}
