/*
 * Suspend transform returning a copy of the preferences with only the level notifications pressure
 * replaced.
 */
package com.quanoria.android.apps.barometer.coredatastore

internal class BarometerPreferencesDataSourceSetLevelNotificationsPressure(
    private val levelNotificationsPressure: Float?,
) : suspend (BarometerPreferences) -> BarometerPreferences {
    override suspend fun invoke(preferences: BarometerPreferences): BarometerPreferences =
        preferences.copy {
            // Null is stored as 0f, so a cleared value and an explicit zero end up equal.
            this.levelNotificationsPressure = this@BarometerPreferencesDataSourceSetLevelNotificationsPressure.levelNotificationsPressure ?: 0f
        }
}
