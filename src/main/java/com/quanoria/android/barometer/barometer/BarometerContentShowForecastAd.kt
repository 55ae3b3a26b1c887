package com.quanoria.android.barometer.barometer

import analytics.Analytics
import androidx.compose.runtime.MutableState
import tracking.logEvent

/**
 * Lambda-Klasse zum Anzeigen der Wetter-Vorhersage nach einem Werbe-Interstitial.
 *
 * Diese Klasse wird im Anschluss an ein Werbe-Interstitial ausgeführt,
 * um die Wetterprognose im UI sichtbar zu machen.
 * Zusätzlich wird ein Analyse-Event über [Analytics] geloggt.
 *
 * @param forecastVisible Mutable-State, der steuert, ob die Wetterprognose angezeigt wird
 */
class BarometerContentShowForecastAd(private val forecastVisible: MutableState<Boolean?>) : () -> Unit {

    /**
     * Wird nach dem Schließen der Werbung aufgerufen, um die Wetterprognose anzuzeigen.
     */
    override fun invoke() {
        // This is logged only when the interstitial callback runs, so the event counts forecasts
        // actually shown, not taps on the button.
        logEvent(Analytics.instance, "Barometer_Barometer_ShowForecast")
        // BarometerContentHideForecast sets this state back to false.
        forecastVisible.value = true
    }
}
