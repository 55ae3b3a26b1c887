package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.MutableState
import com.quanoria.android.apps.ads.lib.android.helpers.AdsVisibility

/**
 * Lambda-Klasse zum Anzeigen der Kalibrierungsseite über ein Werbe-Interstitial.
 *
 * Diese Klasse zeigt zunächst ein Interstitial über [AdsVisibility] an
 * und öffnet anschließend die Kalibrierungsseite.
 *
 * @param isSheetOpen Mutable-State zur Steuerung der Sichtbarkeit der Kalibrierungsseite
 */
class BarometerScreenShowCalibrationAd(private val isSheetOpen: MutableState<Boolean?>) : () -> Unit {

    /**
     * Wird aufgerufen, um die Kalibrierungsseite nach dem Schließen des Interstitials anzuzeigen.
     */
    override fun invoke() {
        // If no interstitial is configured, this throws IllegalArgumentException and the
        // calibration sheet cannot open.
        val requireNonNull = AdsVisibility.interstitial ?: throw IllegalArgumentException("Required value was null.".toString())
        // The calibration sheet opens only when showInterstitial invokes this callback.
        requireNonNull.showInterstitial(
            null, null, BarometerScreenSetSheetOpenCalibration(
                isSheetOpen
            )
        )
    }
}
