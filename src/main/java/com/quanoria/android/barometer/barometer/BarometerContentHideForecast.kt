package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.MutableState

/**
 * Lambda-Klasse zum Ausblenden der Wetter-Vorhersage.
 *
 * Diese Klasse setzt den Mutable-State entsprechend, um die Wetterprognose im UI nicht mehr anzuzeigen.
 *
 * @param forecastVisible Der Mutable-State, der steuert, ob die Wetterprognose sichtbar ist
 */
class BarometerContentHideForecast(private val forecastVisible: MutableState<Boolean?>) : () -> Unit {

    /**
     * Wird aufgerufen, um die Sichtbarkeit der Vorhersage auf `false` zu setzen.
     */
    override fun invoke() {
        // This sets false rather than null, so readers of the Boolean? state see an explicit
        // hidden value.
        forecastVisible.value = false
    }
}
