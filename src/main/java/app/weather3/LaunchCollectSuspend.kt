/*
 * Keeps the location flow collected, passing each location to EmitDeviceEventSuspend, whose
 * handler does nothing with it.
 */
package app.weather3

import app.model.LocationData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class LaunchCollectSuspend(private val owner: WidgetUpdater) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val flow = owner.locationRepository.locationFlow as Flow<LocationData>
        flow.collectLatest(EmitDeviceEventSuspend(owner)::run)
    }
}
