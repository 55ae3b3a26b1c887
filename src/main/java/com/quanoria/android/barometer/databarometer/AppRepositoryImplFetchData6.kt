/*
 * Subscribes to the calibration field of the webcam data store, reached through the barometer
 * repository, and suspends while the store keeps emitting. map runs once for each new stored
 * value.
 */
package com.quanoria.android.barometer.databarometer

import com.quanoria.android.apps.coredatabarometer.BarometerRepositoryImpl
import com.quanoria.android.apps.webcam.coredatastore.WebcamDataStore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

internal suspend fun AppRepositoryImpl.fetchData6() {
    ((barometerRepository as BarometerRepositoryImpl).webcamDataStore as WebcamDataStore).dataStore.data
        .map { it.calibration }
        .collectLatest {
            // values are only observed, nothing is done with them
        }
}
