package com.quanoria.android.barometer.barometer

import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import presentation.ValueFormatter
import model.BarometerSettings
import model.BarometerValues
import model.SettingsChangeHandler

/**
 * Lambda-Klasse zur Erstellung des [com.quanoria.android.barometer.barometer.BarometerContent] UI.
 *
 * Diese Klasse dient als Composable Factory und ermöglicht
 * die Übergabe von UI-Zustandsdaten, Callbacks und Modifier an das BarometerContent Composable.
 *
 * @param isCalibrated Gibt an, ob das Barometer kalibriert ist
 * @param uiState Aktuelle Werte des Barometers
 * @param settings Einstellungen des Barometers
 * @param onSettingsChange Handler für Änderungen an den Barometer-Einstellungen
 * @param onPressureUnitChange Formatter für die Änderung der Druckeinheit
 * @param pressureUnit Aktuelle Druckeinheit
 * @param measurementUnit Aktuelle Messungseinheit (metrisch/imperial)
 * @param temperatureUnit Aktuelle Temperatur-Einheit
 * @param onShowForecast Callback zum Anzeigen der Wetterprognose
 * @param onCalibrate Callback zum Kalibrieren (mit optionalem Textwert)
 * @param onDismiss Weiterer Callback ohne Parameter (im Barometer-Screen das Öffnen der Wetteransicht)
 * @param modifier [Modifier] zum Anpassen des Composable
 */
class BarometerContentComposable(private val isCalibrated: Boolean,
                                 private val uiState: BarometerValues?, private val settings: BarometerSettings, private val onSettingsChange: SettingsChangeHandler, private val onPressureUnitChange: ValueFormatter, private val pressureUnit: PressureUnit, private val measurementUnit: MeasurementUnit, private val temperatureUnit: TemperatureUnit, private val onShowForecast: () -> Unit, private val onCalibrate: (String?) -> Unit, private val onDismiss: () -> Unit, private val modifier: Modifier,
                                 private val changedFlags: Int, private val changedFlags2: Int, private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * Wird von Compose aufgerufen, um das UI zu generieren.
     *
     * @param composer Das Compose-[Composer] Objekt
     * @param unused Unbenutzt
     */
    override fun invoke(composer: Composer, unused: Int) {
        // This is the restart entry: Compose calls it to recompose BarometerContent with the
        // captured arguments. `or 1` sets bit 0 of the first changed mask, which forces the call
        // to run instead of being skipped. The second mask goes through updateChangedFlags without
        // forcing. defaultFlags is passed unchanged, so parameters that used defaults keep them.
        // The Int argument of invoke is ignored. The argument order must match BarometerContent
        // exactly, because the masks encode parameters by position.
        BarometerContent(isCalibrated, uiState, settings, onSettingsChange, onPressureUnitChange, pressureUnit, measurementUnit, temperatureUnit, onShowForecast, onCalibrate, onDismiss, modifier, composer, updateChangedFlags(changedFlags or 1), updateChangedFlags(changedFlags2), defaultFlags
        )
    }
}
