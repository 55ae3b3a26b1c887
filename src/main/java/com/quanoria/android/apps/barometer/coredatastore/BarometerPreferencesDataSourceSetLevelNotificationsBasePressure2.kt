/*
 * Suspend transform returning a copy of the preferences with only the level notifications base
 * pressure replaced.
 */
package com.quanoria.android.apps.barometer.coredatastore

internal class BarometerPreferencesDataSourceSetLevelNotificationsBasePressure(
    private val levelNotificationsBasePressure: Float?,
) : suspend (BarometerPreferences) -> BarometerPreferences {
    override suspend fun invoke(preferences: BarometerPreferences): BarometerPreferences =
        preferences.copy {
            // Null becomes 0f, the same stored value as an explicit zero base pressure.
            this.levelNotificationsBasePressure = this@BarometerPreferencesDataSourceSetLevelNotificationsBasePressure.levelNotificationsBasePressure ?: 0f
        }
}
