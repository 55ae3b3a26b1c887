package com.quanoria.android.barometer.barometer

import analytics.Analytics
import androidx.compose.runtime.MutableState
import tracking.logEvent

/**
 * Lambda-Klasse zum Öffnen der Wetterdaten-Ansicht auf dem Barometer-Screen.
 *
 * Diese Klasse schaltet den [isWeatherOpen]-Status auf `true`,
 * um die Wetter-Komponente im UI sichtbar zu machen.
 *
 * @param isWeatherOpen Mutable-State, der die Sichtbarkeit der Weather-Komponente steuert
 */
class BarometerScreenWeatherOpen(private val isWeatherOpen: MutableState<Boolean?>) : () -> Unit {
    /**
     * Wird aufgerufen, um die Wetter-Komponente zu öffnen und zu loggen.
     *
     * Es wird zudem ein Analyse-Event über [Analytics] gesendet.
     */
    override fun invoke() {
        logEvent(Analytics.instance, "Barometer_Barometer_ShowWeather")
        isWeatherOpen.value = true
    }
}
