package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.MutableState
import com.quanoria.android.apps.ads.lib.android.helpers.AdsVisibility

/**
 * Lambda-Klasse zum Anzeigen der Wetterdaten-Ansicht nach einem Werbe-Interstitial.
 *
 * Diese Klasse zeigt ein Interstitial an über [AdsVisibility]
 * und öffnet anschließend die Wetter-Komponente durch Setzen von [isWeatherOpen] auf `true`.
 *
 * @param isWeatherOpen Mutable-State, der die Sichtbarkeit der Weather-Komponente steuert
 */
class BarometerScreenShowWeatherAd(private val isWeatherOpen: MutableState<Boolean?>) : () -> Unit {
    /**
     * Wird aufgerufen, um zunächst ein Interstitial anzuzeigen
     * und nach dessen Schließen die Wetter-Komponente zu öffnen.
     */
    override fun invoke() {
        val requireNonNull = AdsVisibility.interstitial ?: throw IllegalArgumentException("Required value was null.".toString())
        requireNonNull.showInterstitial(
            null, null, BarometerScreenWeatherOpen(isWeatherOpen)
        )
    }
}
