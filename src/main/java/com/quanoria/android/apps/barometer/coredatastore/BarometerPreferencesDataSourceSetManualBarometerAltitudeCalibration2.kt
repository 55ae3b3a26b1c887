/*
 * Suspend transform returning a copy of the preferences with only the manual altitude calibration
 * replaced.
 */
package com.quanoria.android.apps.barometer.coredatastore

internal class BarometerPreferencesDataSourceSetManualBarometerAltitudeCalibration(
    private val manualBarometerAltitudeCalibration: Float?,
) : suspend (BarometerPreferences) -> BarometerPreferences {
    override suspend fun invoke(preferences: BarometerPreferences): BarometerPreferences =
        preferences.copy {
            // -1 marks "no manual calibration"
            this.manualBarometerAltitudeCalibration = this@BarometerPreferencesDataSourceSetManualBarometerAltitudeCalibration.manualBarometerAltitudeCalibration ?: -1f
        }
}
