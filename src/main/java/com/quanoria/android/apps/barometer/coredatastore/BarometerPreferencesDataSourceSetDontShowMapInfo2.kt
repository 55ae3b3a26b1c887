/*
 * Suspend transform returning a copy of the preferences with dontShowMapInfo set to the
 * constructor flag and every other field carried over.
 */
package com.quanoria.android.apps.barometer.coredatastore

internal class BarometerPreferencesDataSourceSetDontShowMapInfo(
    private val dontShowMapInfo: Boolean,
) : suspend (BarometerPreferences) -> BarometerPreferences {
    override suspend fun invoke(preferences: BarometerPreferences): BarometerPreferences =
        preferences.copy {
            this.dontShowMapInfo = this@BarometerPreferencesDataSourceSetDontShowMapInfo.dontShowMapInfo
        }
}
