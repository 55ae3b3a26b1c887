package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import androidx.compose.ui.Modifier
import model.BarometerSettings
import model.BarometerValues
import model.SettingsChangeHandler
import presentation.ValueFormatter

/**
 * Lambda-Klasse zum Erstellen und Rendern des gesamten Barometer-Screens.
 *
 * Diese Klasse ruft die [BarometerScreen] Composable-Funktion auf
 * und stellt sicher, dass alle benötigten Parameter übergeben werden.
 *
 * @param isCalibrated Gibt an, ob das Barometer bereits kalibriert ist
 * @param state Aktuelle Barometer-Werte oder null
 * @param settings Einstellungen des Barometers
 * @param onSettingsChange Callback für Einstellungsänderungen
 * @param onPressureUnitChange Callback für Druckeinheiten-Formatierung
 * @param pressureUnit Aktuell ausgewählte Druckeinheit
 * @param measurementUnit Aktuell ausgewählte Messungseinheit
 * @param temperatureUnit Aktuell ausgewählte Temperatur-Einheit
 * @param onShowForecast Callback, um die Wetterprognose anzuzeigen
 * @param onCalibrate Callback für den Kalibrierungsprozess (optional mit Wert)
 * @param onDismiss Weiterer Callback mit einem Parameter
 * @param onSave Callback ohne Parameter, der an die TopBar weitergegeben wird
 * @param modifier Optionales [Modifier] für das gesamte Scaffold
 * @param parameterChanged Compose-Runtime-Flags für geänderte Parameter
 * @param parameterChanged2 Weitere Compose-Runtime-Flags für geänderte Parameter
 * @param defaultValues Compose Runtime Flags für Vorgabewerte
 */
class BarometerScreenComposable(private val isCalibrated: Boolean, private val state: BarometerValues?,
                                private val settings: BarometerSettings, private val onSettingsChange: SettingsChangeHandler, private val onPressureUnitChange: ValueFormatter, private val pressureUnit: PressureUnit, private val measurementUnit: MeasurementUnit, private val temperatureUnit: TemperatureUnit, private val onShowForecast: () -> Unit,
                                private val onCalibrate: (String?) -> Unit, private val onDismiss: (String?) -> Unit, private val onSave: () -> Unit, private val modifier: Modifier,
                                private val parameterChanged: Int, private val parameterChanged2: Int, private val defaultValues: Int) : (Composer?, Int) -> Unit {
    /**
     * Rendert den Barometer-Screen.
     *
     * @param p0 Compose [Composer] für das UI
     * @param p1 Unbenutztes Flag
     */
    override fun invoke(p0: Composer?, p1: Int) {
        // This is the restart entry for BarometerScreen. `or 1` sets bit 0 of the first changed
        // mask, which forces the call instead of letting it skip. The second mask goes through
        // updateChangedFlags without forcing, and defaultValues passes unchanged. p1 is ignored.
        // The argument order must match BarometerScreen exactly, because the masks encode
        // parameters by position. onDismiss takes a String?, unlike onSave.
        BarometerScreen(isCalibrated,
            state,
            settings,
            onSettingsChange,
            onPressureUnitChange,
            pressureUnit,
            measurementUnit, temperatureUnit, onShowForecast, onCalibrate, onDismiss, onSave, modifier, p0, updateChangedFlags(parameterChanged or 1), updateChangedFlags(parameterChanged2), defaultValues
        )
    }
}
