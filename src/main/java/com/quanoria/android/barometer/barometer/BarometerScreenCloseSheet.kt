package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.MutableState

/**
 * Lambda-Klasse zum Schließen eines BottomSheet.
 *
 * Diese Klasse setzt den Mutable-State auf `false`, um die
 * entsprechende BottomSheet-Ansicht auszublenden.
 *
 * @param isSheetOpen Mutable-State zur Steuerung der Sichtbarkeit des BottomSheet
 */
class BarometerScreenCloseSheet(private val isSheetOpen: MutableState<Boolean?>) : () -> Unit {

    /**
     * Wird aufgerufen, um die Bottom-Sheet zu schließen.
     */
    override fun invoke() {
        // Only the sheet state changes; no callback runs, unlike BarometerScreenConfirm.
        isSheetOpen.value = false
    }
}
