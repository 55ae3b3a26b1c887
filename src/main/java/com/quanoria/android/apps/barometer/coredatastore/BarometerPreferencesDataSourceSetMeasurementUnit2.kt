/*
 * Suspend transform returning a copy of the preferences with only the measurement unit replaced.
 */
package com.quanoria.android.apps.barometer.coredatastore

import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit

internal class BarometerPreferencesDataSourceSetMeasurementUnit(
    private val measurementUnit: MeasurementUnit,
) : suspend (BarometerPreferences) -> BarometerPreferences {
    override suspend fun invoke(preferences: BarometerPreferences): BarometerPreferences =
        preferences.copy {
            // stored as the enum's ordinal
            this.measurementUnit = this@BarometerPreferencesDataSourceSetMeasurementUnit.measurementUnit.ordinal
        }
}
