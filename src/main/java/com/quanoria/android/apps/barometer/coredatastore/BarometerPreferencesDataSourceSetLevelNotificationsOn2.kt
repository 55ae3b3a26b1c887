/*
 * Suspend transform returning a copy of the preferences with levelNotificationsOn set to the given
 * flag and other fields untouched.
 */
package com.quanoria.android.apps.barometer.coredatastore

internal class BarometerPreferencesDataSourceSetLevelNotificationsOn(
    private val levelNotificationsOn: Boolean,
) : suspend (BarometerPreferences) -> BarometerPreferences {
    override suspend fun invoke(preferences: BarometerPreferences): BarometerPreferences =
        preferences.copy {
            this.levelNotificationsOn = this@BarometerPreferencesDataSourceSetLevelNotificationsOn.levelNotificationsOn
        }
}
