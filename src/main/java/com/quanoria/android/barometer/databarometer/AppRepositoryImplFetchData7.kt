/*
 * Reads the barometer data store once and, if it holds an altitude, pushes that value into the
 * altitude repository.
 */
package com.quanoria.android.barometer.databarometer

import com.quanoria.android.apps.barometer.coredatastore.BarometerDataStore
import com.quanoria.android.apps.corealtitude.AltitudeRepositoryImpl
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal suspend fun AppRepositoryImpl.fetchData7() {
    // firstOrNull takes the current stored value and stops collecting, so the call returns rather
    // than following later changes.
    val storedAltitude = (barometerLevel as BarometerDataStore).dataStore.data.map { it.altitude }.firstOrNull()
    // With no stored altitude, setAltitude is not called.
    if (storedAltitude != null) {
        (altitudeRepository as AltitudeRepositoryImpl).setAltitude(storedAltitude)
    }
}
