package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentBrushes
import com.quanoria.android.barometer.altimeter.R
import model.BarometerValues
import theme.AppBrushes

/**
 * Lambda-Klasse zur Darstellung der oberen Navigationsleiste (TopBar) des Barometer-Screens.
 *
 * Diese Klasse rendert eine TopBar mit einem Titel, Aktionen (Hilfe und, falls nicht kalibriert,
 * Kalibrierung) und Zurück-Navigation.
 *
 * @param state Aktuelle Barometer-Werte oder null; liefert den Titel
 * @param onBack Callback für die Navigation zurück
 * @param parameterChanged Compose-Runtime-Flags für geänderte Parameter
 * @param isSheetOpenState Mutable-State zur Steuerung der Sichtbarkeit des Hilfebereiches
 * @param isCalibrated Gibt an, ob das Barometer kalibriert ist
 * @param forecastState Mutable-State, der über die Kalibrierungs-Aktion auf `true` gesetzt wird
 */
class BarometerScreenTopBar(private val state: BarometerValues?, private val onBack: () -> Unit, private val parameterChanged: Int, private val isSheetOpenState: MutableState<Boolean?>,
                            private val isCalibrated: Boolean, private val forecastState: MutableState<Boolean?>)
    : (Composer, Int) -> Unit {

    /**
     * Rendert die TopBar für den Barometer Screen.
     *
     * @param p0 Compose [Composer] für das Composable UI
     * @param p1 Unbenutztes Flag
     */
    override fun invoke(p0: Composer, p1: Int) {
        // Falls back to the app name while there are no values or the title is null.
        val title = state?.title ?: stringResource(R.string.app_name, p0, 0)

        // cache keyed on changed(isSheetOpenState) keeps the same click lambda across
        // recompositions until the state object itself changes. This avoids handing the top bar a
        // new lambda on every pass.
        val items = mutableListOf<Pair<Painter, () -> Unit>>(
            painterResource(R.drawable.ico_help, p0, 0) to p0.cache(p0.changed(isSheetOpenState)) {
                BarometerScreenShowSheetAd(isSheetOpenState)
            },
        )

        // The help action is always first. The calibrate action is added after it only while the
        // barometer is not calibrated.
        if (!isCalibrated)
            items.add(
                painterResource(R.drawable.ico_barometer_calibrate, p0, 0) to p0.cache(p0.changed(forecastState)) {
                    BarometerScreenShowCalibrationAd(forecastState)
                }
            )

        ComponentBrushes.AppTopBar(
            title, AppBrushes.topBar, null, null, null, false, null, items, null, null, onBack, null,
            p0, 16777600, parameterChanged shr 3 and 14, 2936
        )
    }
}
