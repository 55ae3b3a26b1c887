/*
 * Mirrors currentAltitude from the altitude repository into altitudeFlow; a pending emit is
 * dropped when a newer value arrives.
 */
package com.quanoria.android.barometer.databarometer

import com.quanoria.android.apps.corealtitude.AltitudeRepositoryImpl
import kotlinx.coroutines.flow.collectLatest

internal suspend fun AppRepositoryImpl.fetchData4() {
    (altitudeRepository as AltitudeRepositoryImpl).currentAltitude.collectLatest { altitude ->
        altitudeFlow.emit(altitude)
    }
}
