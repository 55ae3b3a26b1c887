package app.weather3

import app.model.LocationData as AltitudeInput

class EmitDeviceEventSuspend(private val owner: WidgetUpdater) {
    /**
     * Returns at once, so collectLatest never has work to cancel.
     */
    suspend fun run(location: AltitudeInput) {
        // Events from this flow are ignored.
    }
}
