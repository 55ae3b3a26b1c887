package app.weather3

class EmitSensorReadingSuspend(private val owner: WidgetUpdater) {
    suspend fun run(reading: SensorReading) {
        // Runs inside collectLatest, so a newer reading can cancel it.
        owner._averageState.emit(reading)
    }
}
