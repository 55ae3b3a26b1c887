package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.MutableState
import com.quanoria.android.apps.ads.lib.android.helpers.AdsVisibility

/**
 * Lambda-Klasse zum Anzeigen der Wetter-Vorhersage.
 *
 * Diese Klasse wird verwendet, um ein Werbe-Interstitial zu zeigen und
 * im Anschluss die Wetterprognose im UI sichtbar zu machen.
 *
 * @param forecastVisible Mutable-State, der steuert, ob die Wetterprognose angezeigt wird
 */
class BarometerContentShowForecast(private val forecastVisible: MutableState<Boolean?>) : () -> Unit {

    /**
     * Wird aufgerufen, um die Wetterprognose anzuzeigen.
     * Ein Werbe-Interstitial wird über [AdsVisibility] angezeigt, bevor das UI-Update erfolgt.
     */
    override fun invoke() {
        // When no interstitial is configured, this throws IllegalArgumentException and the
        // forecast can never open.
        val requireNonNull = AdsVisibility.interstitial
            ?: throw IllegalArgumentException("Required value was null.".toString())
        // The forecast state is set only inside the callback, so the forecast stays hidden until
        // showInterstitial invokes it.
        requireNonNull.showInterstitial(null,
            null, BarometerContentShowForecastAd(
                forecastVisible
            )
        )
    }
}
