package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.MutableState
import com.quanoria.android.apps.ads.lib.android.helpers.AdsVisibility

/**
 * Lambda-Klasse zum Anzeigen eines BottomSheet über ein Werbe-Interstitial.
 *
 * Diese Klasse zeigt zunächst ein Interstitial über [AdsVisibility] an,
 * um danach ein bestimmtes BottomSheet sichtbar zu machen.
 *
 * @param isSheetOpen Mutable-State zur Steuerung der Sichtbarkeit des Sheets
 */
class BarometerScreenShowSheetAd(private val isSheetOpen: MutableState<Boolean?>) : () -> Unit {

    /**
     * Wird aufgerufen, um das BottomSheet nach dem Schließen des Interstitials anzuzeigen.
     */
    override fun invoke() {
        // If no interstitial is configured, this throws IllegalArgumentException and the help
        // sheet cannot open at all.
        val requireNonNull = AdsVisibility.interstitial ?: throw IllegalArgumentException("Required value was null.".toString())
        // Opening is left to the callback; the state is not touched here.
        requireNonNull.showInterstitial(
            null, null, BarometerScreenSetSheetOpen(isSheetOpen)
        )
    }
}
