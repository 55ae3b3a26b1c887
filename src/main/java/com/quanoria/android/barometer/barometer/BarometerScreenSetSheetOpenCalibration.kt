package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.MutableState

/**
 * Lambda-Klasse zum Öffnen der Kalibrierungsseite.
 *
 * Diese Klasse setzt einen Mutable-State auf `true`, um die Kalibrierungsseite
 * im BottomSheet oder Overlay anzuzeigen.
 *
 * @param isSheetOpen Mutable-State zur Steuerung der Sichtbarkeit der Kalibrierungsseite
 */
class BarometerScreenSetSheetOpenCalibration(private val isSheetOpen: MutableState<Boolean?>) : () -> Unit {

    /**
     * Wird aufgerufen, um die Kalibrierungsseite zu öffnen.
     */
    override fun invoke() {
        // This runs as the callback of BarometerScreenShowCalibrationAd. In the top bar, the state
        // it sets is the one passed in as forecastState.
        isSheetOpen.value = true
    }
}
