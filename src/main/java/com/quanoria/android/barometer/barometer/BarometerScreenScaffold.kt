package com.quanoria.android.barometer.barometer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import com.quanoria.android.apps.uiads.AdsContainer
import h7.c_2
import kd.a_2
import model.BarometerSettings
import model.BarometerValues
import model.SettingsChangeHandler
import presentation.ValueFormatter

/**
 * Lambda-Klasse für den Inhaltsbereich des Scaffolds des Barometer-Screens.
 *
 * Diese Klasse legt eine Box mit oberem Innenabstand aus den Scaffold-Paddings an
 * und rendert darin den Hauptinhalt innerhalb eines Werbe-Containers.
 *
 * @param modifier Modifier für den Inhaltsbereich
 * @param isCalibrated Gibt an, ob das Barometer kalibriert ist
 * @param state Aktuelle Barometer-Werte
 * @param settings Einstellungen des Barometers
 * @param onSettingsChange Callback für Änderungen an den Einstellungen
 * @param onPressureUnitChange Formatter für Druckeinheitenänderungen
 * @param pressureUnit Aktuelle Druckeinheit
 * @param measurementUnit Aktuelle Messungseinheit
 * @param temperatureUnit Aktuelle Temperatur-Einheit
 * @param onShowForecast Callback für die Wetteranzeige
 * @param onCalibrate Callback für die Kalibrierung
 * @param isSheetOpenState Status zum Anzeigen der Wetteransicht
 * @param parameterChanged Compose-Runtime-Flags für geänderte Parameter
 */
class BarometerScreenScaffold(private val modifier: Modifier, private val isCalibrated: Boolean, private val state: BarometerValues?,
                              private val settings: BarometerSettings, private val onSettingsChange: SettingsChangeHandler, private val onPressureUnitChange: ValueFormatter, private val pressureUnit: PressureUnit,
                              private val measurementUnit: MeasurementUnit, private val temperatureUnit: TemperatureUnit, private val onShowForecast: () -> Unit, private val onCalibrate: (String?) -> Unit,
                              private val isSheetOpenState: MutableState<Boolean?>, private val parameterChanged: Int) : (PaddingValues, Composer, Int) -> Unit {

    /**
     * Rendert den Inhaltsbereich des Scaffolds.
     *
     * @param p0 Padding-Werte des Scaffolds
     * @param p1 Compose [Composer] für das UI
     * @param p2 Unbenutztes Flag
     */
    override fun invoke(p0: PaddingValues, p1: Composer, p2: Int) {
        // The Scaffold's top inset is added first, ahead of the other modifier calls, so the
        // content starts below the area the Scaffold reserves at the top.
        val boxModifier = q_2.d(u_2.a(modifier.padding(top = p0.calculateTopPadding()), p0))
        Box(modifier = boxModifier, contentAlignment = c_2.e) {
            // BarometerScreenContent is rebuilt with the current arguments each time this runs and
            // is rendered inside AdsContainer. Here isSheetOpenState controls the weather view,
            // not a help sheet. p2 is ignored.
            AdsContainer(
                6, 2, p1, null,
                a_2.r(
                    p1, 344020003,
                    BarometerScreenContent(isCalibrated, state, settings, onSettingsChange, onPressureUnitChange, pressureUnit, measurementUnit, temperatureUnit, onShowForecast, onCalibrate, isSheetOpenState, parameterChanged)
                )
            )
        }
    }
}
