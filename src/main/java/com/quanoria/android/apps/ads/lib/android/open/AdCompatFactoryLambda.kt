/*
 * Handles an open ad being shown: it records the ad as OpenAd in AdsVisibility first, then tells
 * the controller it was shown uncached.
 */
package com.quanoria.android.apps.ads.lib.android.open

import com.quanoria.android.apps.ads.lib.android.data.AdFormat
import com.quanoria.android.apps.ads.lib.android.helpers.AdsVisibility
import gc.l_2

internal class AdCompatFactoryLambda(private val controller: OpenAdControllerImpl) : (l_2) -> Unit {
    override fun invoke(ad: l_2) {
        AdsVisibility.recordShown(AdFormat.OpenAd, ad)
        controller.onAdShown(ad, cached = false)
    }
}
