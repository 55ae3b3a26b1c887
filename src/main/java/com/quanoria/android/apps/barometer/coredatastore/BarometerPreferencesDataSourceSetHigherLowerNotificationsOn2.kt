/*
 * Suspend transform returning a copy of the preferences with higherLowerNotificationsOn set to the
 * given flag and other fields unchanged.
 */
package com.quanoria.android.apps.barometer.coredatastore

internal class BarometerPreferencesDataSourceSetHigherLowerNotificationsOn(
    private val higherLowerNotificationsOn: Boolean,
) : suspend (BarometerPreferences) -> BarometerPreferences {
    override suspend fun invoke(preferences: BarometerPreferences): BarometerPreferences =
        preferences.copy {
            this.higherLowerNotificationsOn = this@BarometerPreferencesDataSourceSetHigherLowerNotificationsOn.higherLowerNotificationsOn
        }
}
