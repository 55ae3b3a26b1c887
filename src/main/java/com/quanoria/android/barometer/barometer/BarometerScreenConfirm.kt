package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.MutableState

/**
 * Lambda-Klasse zur Bestätigung einer Aktion im BottomSheet.
 *
 * Diese Klasse ruft den übergebenen Callback [onConfirm] mit `null` auf und
 * schließt anschließend die entsprechende BottomSheet.
 *
 * @param onConfirm Callback, der mit optionalem String-Wert aufgerufen wird
 * @param isSheetOpenState Mutable-State zur Steuerung der Sichtbarkeit des BottomSheet
 */
class BarometerScreenConfirm(private val onConfirm: (String?) -> Unit, private val isSheetOpenState: MutableState<Boolean?>) : () -> Unit {

    /**
     * Wird aufgerufen, um die Aktion zu bestätigen und die BottomSheet zu schließen.
     */
    override fun invoke() {
        // onConfirm runs with null before the sheet closes. With BarometerRouteCalibration as
        // onConfirm, null clears the calibration.
        onConfirm(null)
        isSheetOpenState.value = false
    }
}
