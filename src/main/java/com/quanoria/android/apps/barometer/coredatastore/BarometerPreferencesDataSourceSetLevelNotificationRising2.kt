/*
 * Suspend transform returning a copy of the preferences with levelNotificationRising set to the
 * given flag and the rest unchanged.
 */
package com.quanoria.android.apps.barometer.coredatastore

internal class BarometerPreferencesDataSourceSetLevelNotificationRising(
    private val levelNotificationRising: Boolean,
) : suspend (BarometerPreferences) -> BarometerPreferences {
    override suspend fun invoke(preferences: BarometerPreferences): BarometerPreferences =
        preferences.copy {
            this.levelNotificationRising = this@BarometerPreferencesDataSourceSetLevelNotificationRising.levelNotificationRising
        }
}
