/*
 * Suspend transform returning a copy of the preferences with only the higher/lower notifications
 * level replaced.
 */
package com.quanoria.android.apps.barometer.coredatastore

internal class BarometerPreferencesDataSourceSetHigherLowerNotificationsLevel(
    private val higherLowerNotificationsLevel: Float?,
) : suspend (BarometerPreferences) -> BarometerPreferences {
    override suspend fun invoke(preferences: BarometerPreferences): BarometerPreferences =
        preferences.copy {
            // Null falls back to 0f, so it stores the same value as an explicit zero.
            this.higherLowerNotificationsLevel = this@BarometerPreferencesDataSourceSetHigherLowerNotificationsLevel.higherLowerNotificationsLevel ?: 0f
        }
}
