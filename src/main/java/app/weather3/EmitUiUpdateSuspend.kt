package app.weather3

class EmitUiUpdateSuspend(private val owner: WidgetUpdater) {
    suspend fun run(reading: SensorReading) {
        // Barometer readings go to _barometerState, never to _averageState.
        owner._barometerState.emit(reading)
    }
}
