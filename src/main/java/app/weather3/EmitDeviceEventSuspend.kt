package app.weather3

import app.barometer.flow.AltitudeInput

class EmitDeviceEventSuspend(private val owner: WidgetUpdater) {
    /**
     * Returns at once, so collectLatest never has work to cancel.
     */
    suspend fun run(location: AltitudeInput) {
        // Events from this flow are ignored.
    }
}
