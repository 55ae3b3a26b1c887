/*
 * Suspend transform that returns a copy of the preferences with only the autosave interval
 * replaced.
 */
package com.quanoria.android.apps.barometer.coredatastore

internal class BarometerPreferencesDataSourceSetAutosaveInterval(
    private val autosaveInterval: Long,
) : suspend (BarometerPreferences) -> BarometerPreferences {
    override suspend fun invoke(preferences: BarometerPreferences): BarometerPreferences =
        preferences.copy {
            // The labelled this picks the constructor value instead of the copy receiver's own
            // field.
            this.autosaveInterval = this@BarometerPreferencesDataSourceSetAutosaveInterval.autosaveInterval
        }
}
