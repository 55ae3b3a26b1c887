/*
 * Suspend transform returning a copy of the preferences with only the current user id replaced.
 */
package com.quanoria.android.apps.barometer.coredatastore

internal class BarometerPreferencesDataSourceSetCurrentUserId(
    private val currentUserId: Long?,
) : suspend (BarometerPreferences) -> BarometerPreferences {
    override suspend fun invoke(preferences: BarometerPreferences): BarometerPreferences =
        preferences.copy {
            // -1 marks "no user"
            this.currentUserId = this@BarometerPreferencesDataSourceSetCurrentUserId.currentUserId ?: -1L
        }
}
