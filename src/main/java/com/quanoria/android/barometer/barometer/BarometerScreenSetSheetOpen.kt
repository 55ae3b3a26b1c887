package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.MutableState

/**
 * Lambda-Klasse zum Öffnen eines BottomSheet.
 *
 * Diese Klasse setzt einen Mutable-State auf `true`, um die Anzeige eines bestimmten
 * Sheets, beispielsweise nach einem Werbe-Interstitial, zu aktivieren.
 *
 * @param isSheetOpen Mutable-State zur Steuerung der Sichtbarkeit des Sheets
 */
class BarometerScreenSetSheetOpen(private val isSheetOpen: MutableState<Boolean?>) : () -> Unit {

    /**
     * Wird aufgerufen, um das BottomSheet zu öffnen.
     */
    override fun invoke() {
        // This runs as the interstitial callback from BarometerScreenShowSheetAd, so the sheet
        // opens only after the ad flow calls back.
        isSheetOpen.value = true
    }
}
