package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.MutableState

/**
 * Lambda-Klasse zum Schließen einer bestimmten BottomSheet oder Detailansicht.
 *
 * Diese Klasse setzt den Mutable-State auf `false`, um die entsprechende
 * BottomSheet-Ansicht auszublenden.
 *
 * @param isSheetOpen Mutable-State zur Steuerung der Sichtbarkeit der BottomSheet
 */
class BarometerScreenCloseSheetFive(private val isSheetOpen: MutableState<Boolean?>) : () -> Unit {

    /**
     * Wird aufgerufen, um die BottomSheet zu schließen.
     */
    override fun invoke() {
        // This sets false rather than null, so the Boolean? state reads as explicitly closed.
        isSheetOpen.value = false
    }
}
