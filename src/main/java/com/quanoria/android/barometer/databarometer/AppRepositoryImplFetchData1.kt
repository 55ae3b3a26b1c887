/*
 * Passes each location update to handleLocation and suspends for as long as updates keep arriving.
 */
package com.quanoria.android.barometer.databarometer

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AppRepositoryImpl.fetchData1() {
    // collectLatest cancels an unfinished handleLocation call once a newer location arrives.
    locationProvider.locationUpdates().collectLatest { location ->
        handleLocation(location)
    }
}
