package app.weather3

import kotlinx.coroutines.flow.collectLatest

class LaunchCollectSuspend(private val owner: WidgetUpdater) {
    suspend fun run() {
        val flow = owner.locationRepository.locationFlow
        // Suspends until locationFlow completes; every value reaches EmitDeviceEventSuspend.
        flow.collectLatest(EmitDeviceEventSuspend(owner)::run)
    }
}
