/*
 * Forwards each altitudeUpdates value into readingsFlow; an emit still suspended is cancelled when
 * a newer altitude arrives.
 */
package com.quanoria.android.barometer.databarometer

import com.quanoria.android.apps.corealtitude.AltitudeRepositoryImpl
import kotlinx.coroutines.flow.collectLatest

internal suspend fun AppRepositoryImpl.fetchData3() {
    (altitudeRepository as AltitudeRepositoryImpl).altitudeUpdates().collectLatest { altitude ->
        readingsFlow.emit(altitude)
    }
}
