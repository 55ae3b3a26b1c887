package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import model.BarometerSettings
import model.BarometerValues
import model.SettingsChangeHandler
import presentation.ValueFormatter

/**
 * Lambda-Klasse zum Erstellen und Rendern des Hauptinhalts des Barometer-Screens.
 *
 * Diese Klasse leitet den Aufruf auf [com.quanoria.android.barometer.barometer.BarometerContent] weiter
 * und übergibt zusätzlich einen Callback, der die Wetteransicht nach einer Werbung öffnet.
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
 * @param isSheetOpenState Mutable-State zur Steuerung der Sichtbarkeit der Wetteransicht
 * @param parameterChanged Compose-Runtime-Flags für geänderte Parameter
 */
class BarometerScreenContent(private val isCalibrated: Boolean, private val state: BarometerValues?,
                             private val settings: BarometerSettings, private val onSettingsChange: SettingsChangeHandler, private val onPressureUnitChange: ValueFormatter, private val pressureUnit: PressureUnit, private val measurementUnit: MeasurementUnit, private val temperatureUnit: TemperatureUnit, private val onShowForecast: () -> Unit,
                             private val onCalibrate: (String?) -> Unit, private val isSheetOpenState: MutableState<Boolean?>, private val parameterChanged: Int) : (Composer, Int) -> Unit {

    /**
     * Rendert den Hauptinhalt des Barometer-Screens.
     *
     * @param p0 Compose [Composer] für das UI
     * @param p1 Unbenutztes Flag
     */
    override fun invoke(p0: Composer, p1: Int) {

        // Cached per isSheetOpenState, so BarometerContent receives the same lambda across
        // recompositions. It fills BarometerContent's onDismiss slot and opens the weather view
        // after an interstitial.
        val onShowWeather: () -> Unit = p0.cache(p0.changed(isSheetOpenState)) {
            BarometerScreenShowWeatherAd(isSheetOpenState)
        }
        val l = parameterChanged
        // Modifier is the plain companion here, so no outside modifier reaches BarometerContent.
        // The first mask copies bit groups from parameterChanged, and each masked range belongs to
        // one parameter position. Reordering BarometerContent's parameters therefore requires
        // moving these ranges and the added constant as well.
        BarometerContent(isCalibrated,
            state,
            settings,
            onSettingsChange,
            onPressureUnitChange,
            pressureUnit,
            measurementUnit,
            temperatureUnit,
            onShowForecast,
            onCalibrate,
            onShowWeather, Modifier, p0,
            ((l and 0xe) or 0x9000) or (l and 0x70) or (l and 0x380) or (0x70000 and l) or (0x380000 and l) or (0x1c00000 and l) or (0xe000000 and l) or (l and 0x70000000),
            0, 2048
        )
    }
}
