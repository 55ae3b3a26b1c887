/*
 * Suspend transform returning a copy of the preferences with only the current recorded pressure
 * replaced.
 */
package com.quanoria.android.apps.barometer.coredatastore

internal class BarometerPreferencesDataSourceSetCurrentRecordedPressure(
    private val currentRecordedPressure: Float?,
) : suspend (BarometerPreferences) -> BarometerPreferences {
    override suspend fun invoke(preferences: BarometerPreferences): BarometerPreferences =
        preferences.copy {
            // Null is stored as 0f, so afterwards it looks the same as an explicit zero.
            this.currentRecordedPressure = this@BarometerPreferencesDataSourceSetCurrentRecordedPressure.currentRecordedPressure ?: 0f
        }
}
