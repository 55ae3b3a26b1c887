/*
 * Chooses a barometer reading source and passes each reading to handleBarometerData.
 */
package com.quanoria.android.barometer.databarometer

import com.quanoria.android.apps.coredatabarometer.BarometerRepositoryImpl
import com.quanoria.android.apps.corebarometersensor.BarometerSensor
import kotlinx.coroutines.flow.collectLatest

internal suspend fun AppRepositoryImpl.fetchData2() {
    val repository = barometerRepository as BarometerRepositoryImpl
    // If the sensor reports itself available, live sensor readings are requested with null and
    // 20_000L; otherwise fallbackReadings supplies the stream.
    val readingsFlow = if ((repository.sensor as BarometerSensor).isAvailable) {
        repository.sensorReadings(null, 20_000L)
    } else {
        repository.fallbackReadings()
    }
    // collectLatest cancels an unfinished handleBarometerData call once a newer reading arrives.
    readingsFlow.collectLatest { reading ->
        handleBarometerData(reading)
    }
}
