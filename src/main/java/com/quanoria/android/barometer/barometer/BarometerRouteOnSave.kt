package com.quanoria.android.barometer.barometer

import analytics.Analytics
import com.quanoria.android.apps.ads.lib.android.helpers.AdsVisibility
import com.quanoria.android.barometer.databarometer.BarometerRepository
import database.MeasurementDb
import mapper.toMeasurementDb
import tracking.logEvent

/**
 * Lambda-Klasse zum Speichern des aktuellen Barometer-Werts.
 *
 * Diese Klasse loggt ein Analyse-Event, wandelt den aktuellen Messwert des Repositorys
 * mit [toMeasurementDb] um und löst das Speichern über ein Werbe-Interstitial von [AdsVisibility] aus.
 *
 * @param viewModel Das ViewModel des Barometer-Screens
 */
class BarometerRouteOnSave(private val viewModel: BarometerViewModel) : () -> Unit {
    /**
     * Wird aufgerufen, um den Messwert zu speichern.
     *
     * Es wird geprüft, ob im Repository aktuell ein Messwert vorhanden ist.
     * In diesem Fall wird die Messung mithilfe von [toMeasurementDb] in [MeasurementDb] umgewandelt
     * und zur Anzeige eines Interstitials übergeben, das vor dem Speichern gezeigt wird.
     */
    override fun invoke() {
        // This is logged on every tap, even when nothing is saved because there is no reading or
        // it cannot be mapped.
        logEvent(Analytics.instance, "Barometer_Barometer_Save")
        // The cast requires repository to be a BarometerRepository; any other type throws
        // ClassCastException.
        val reading = (viewModel.repository as BarometerRepository).currentReading
        if (reading != null) {
            reading.let {
                val measurementDb: MeasurementDb? = toMeasurementDb(it)
                // When toMeasurementDb returns null, the tap ends silently without an
                // interstitial.
                if (measurementDb != null) {
                    val requireNonNull = AdsVisibility.interstitial
                        ?: throw IllegalArgumentException("Required value was null.".toString())
                    // Saving happens only in the interstitial callback, using the reading captured
                    // now rather than the one current when the callback runs.
                    requireNonNull.showInterstitial(
                        null,
                        null, BarometerViewModelOnSave(viewModel, measurementDb)
                    )
                }
            }
        }
    }
}
