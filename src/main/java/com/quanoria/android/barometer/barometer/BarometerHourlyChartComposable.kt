package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import i0.k_2
import model.BarometerForecast
import presentation.ValueFormatter

/**
 * Lambda-Klasse zum Erstellen und Rendern der Stundenvorhersage.
 *
 * Diese Klasse ruft die Composable-Funktion [HourlyChart] auf und
 * stellt sicher, dass alle benötigten UI-Daten und Callbacks übergeben werden.
 *
 * @param scope Layout-Scope, in dem das Diagramm dargestellt wird
 * @param isCalibrated Gibt an, ob das Barometer kalibriert ist
 * @param forecast Vorhersagedaten des Barometers oder null
 * @param hourChange Formatter für Stundenänderungen
 * @param pressureUnit Aktuelle Druckeinheit
 * @param measurementUnit Aktuelle Messungseinheit
 * @param temperatureUnit Aktuelle Temperatur-Einheit
 * @param onNext Callback für den Wechsel zur nächsten Woche
 * @param modifier Optionales [Modifier] für das Composable
 * @param parameterChanged Compose-Runtime-Flags für geänderte Parameter
 * @param defaultValues Compose Runtime Flags für Vorgabewerte
 */
class BarometerHourlyChartComposable(private val scope: k_2,
                                     private val isCalibrated: Boolean, private val forecast: BarometerForecast?, private val hourChange: ValueFormatter, private val pressureUnit: PressureUnit, private val measurementUnit: MeasurementUnit, private val temperatureUnit: TemperatureUnit, private val onNext: () -> Unit, private val modifier: Modifier,
                                     private val parameterChanged: Int, private val defaultValues: Int) : (Composer?, Int) -> Unit {
    /**
     * Rendert die stündliche Vorhersage.
     *
     * @param p0 Compose [Composer] für das UI
     * @param p1 Unbenutztes Flag
     */
    override fun invoke(p0: Composer?, p1: Int) {
        // This is the restart entry for HourlyChart. `or 1` forces the call to run instead of
        // skipping, and defaultValues passes unchanged. p1 is ignored. The argument order must
        // match HourlyChart exactly, because the changed mask encodes parameters by position.
        HourlyChart(scope, isCalibrated, forecast, hourChange, pressureUnit, measurementUnit, temperatureUnit, onNext, modifier, p0, updateChangedFlags(parameterChanged or 1), defaultValues
        )
    }
}
