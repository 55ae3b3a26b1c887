/*
 * Requests an ad from AdsVisibility.adsController and sets the given state to true from the lambda
 * it passes to showAd. A null controller makes requireNotNull throw before showAd is reached.
 */
package com.quanoria.android.barometer.altimeter

import com.quanoria.android.apps.ads.lib.android.helpers.AdsVisibility
import androidx.compose.runtime.MutableState

internal class AltimeterValueItemShowAdSecond(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        requireNotNull(AdsVisibility.adsController).showAd(null, null) { state.value = true }
    }
}
