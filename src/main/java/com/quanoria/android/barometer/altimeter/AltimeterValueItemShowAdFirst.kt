/*
 * Asks the ads controller to show an ad and passes a lambda that sets the given state to true.
 * requireNotNull throws IllegalArgumentException if AdsVisibility.adsController is null at the
 * moment of the call.
 */
package com.quanoria.android.barometer.altimeter

import com.quanoria.android.apps.ads.lib.android.helpers.AdsVisibility
import androidx.compose.runtime.MutableState

internal class AltimeterValueItemShowAdFirst(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        requireNotNull(AdsVisibility.adsController).showAd(null, null) { state.value = true }
    }
}
