package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.MutableState

/**
 * Lambda-Klasse zum Schließen der Kalibrierungsseite oder eines bestimmten Sheets.
 *
 * Diese Klasse setzt den Mutable-State auf `false`, um die Anzeige des Sheets zu beenden.
 *
 * @param isSheetOpen Mutable-State zur Steuerung der Sichtbarkeit des Sheets
 */
class BarometerScreenCloseSheetSeven(private val isSheetOpen: MutableState<Boolean?>) : () -> Unit {
    /**
     * Wird aufgerufen, um das Sheet zu schließen.
     */
    override fun invoke() {
        // This sets false rather than null, so the Boolean? state reads as explicitly closed.
        this.isSheetOpen.value = false
    }
}
