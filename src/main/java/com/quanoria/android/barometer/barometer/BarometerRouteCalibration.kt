package com.quanoria.android.barometer.barometer

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import com.quanoria.android.barometer.altimeter.R
import kotlinx.coroutines.launch
import model.BarometerValues
import presentation.AlertPresenter
import tracking.logEvent

/**
 * Lambda-Klasse zur Kalibrierung des Barometers.
 *
 * Diese Klasse nutzt das [BarometerViewModel], um den aktuellen Druckwert zu kalibrieren
 * oder die Kalibrierung zu löschen. Beide Aktionen werden als Analyse-Event geloggt.
 *
 * @param viewModel Das ViewModel des Barometer-Screens
 */
class BarometerRouteCalibration(private val viewModel: BarometerViewModel) : (String?) -> Unit {
    /**
     * Wird mit dem vom Benutzer eingegebenen Kalibrierungswert aufgerufen.
     *
     * Wenn `null` übergeben wird, wird die Kalibrierung gelöscht.
     * Andernfalls wird der Wert in einen Float umgewandelt und die Kalibrierung durchgeführt;
     * ist der Wert keine Zahl, wird eine Fehlermeldung angezeigt.
     *
     * @param p0 Der Kalibrierungswert als String (Dezimaltrennzeichen wird korrigiert)
     */
    override fun invoke(p0: String?) {
        val viewModel: BarometerViewModel
        val value: BarometerValues?
        val viewModel2: BarometerViewModel
        viewModel = this.viewModel
        // null means the calibration is cleared. Any non-null string, even an empty one, is
        // treated as a new calibration value.
        if (p0 == null) {
            viewModel2 = viewModel
            logEvent(
                Analytics.instance,
                "Barometer_Barometer_ClearCalibration"
            )
            viewModel2.viewModelScope.launch(
                block = BarometerViewModelClearCalibration(viewModel2,
                    null)
            )
        } else {
            viewModel2 = viewModel
            logEvent(
                Analytics.instance,
                "Barometer_Barometer_Calibration"
            )
            // Calibration needs the current pressure. If there is no UI state yet, the call
            // returns after logging the event and does nothing.
            val obj = viewModel2.uiState.value
            if (obj != null) {
                value = obj
            } else {
                return
            }
            // Commas become dots so input like "1013,5" parses as 1013.5, because toFloatOrNull
            // only accepts a dot.
            val replace = p0.replace(",", ".")
            val floatOrNull = replace.toFloatOrNull()
            // Input that still does not parse shows an error alert instead of calibrating.
            if (floatOrNull != null) {
                // The entered value and the pressure read before parsing are passed together to
                // the coroutine.
                viewModel2.viewModelScope.launch(
                    block = BarometerViewModelCalibration(viewModel2,
                        floatOrNull, value.pressure,
                        null)
                )
            } else {
                (viewModel2.alertPresenter as AlertPresenter).show(
                    R.string.error,
                    R.string.wrong_value, R.color.error, null
                )
            }
        }
    }
}
