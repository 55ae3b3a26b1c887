/*
 * Suspend transform returning a copy of the preferences with only the higher/lower notifications
 * pressure replaced.
 */
package com.quanoria.android.apps.barometer.coredatastore

internal class BarometerPreferencesDataSourceSetHigherLowerNotificationsPressure(
    private val higherLowerNotificationsPressure: Float?,
) : suspend (BarometerPreferences) -> BarometerPreferences {
    override suspend fun invoke(preferences: BarometerPreferences): BarometerPreferences =
        preferences.copy {
            // Null is written as 0f; for example, passing null or 0f leaves the same stored value.
            this.higherLowerNotificationsPressure = this@BarometerPreferencesDataSourceSetHigherLowerNotificationsPressure.higherLowerNotificationsPressure ?: 0f
        }
}
