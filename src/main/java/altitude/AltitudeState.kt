package altitude

import app.model.LocationData
import app.reading.AltitudeSource
import app.reading.SensorReading
import java.util.Date

/** What the altitude provider knows: the manual sea-level pressure, the sources' switches and their last readings. */
data class AltitudeState(
    var mslPressure: Float?,
    var barometerAvailable: Boolean,
    var gpsEnabled: Boolean,
    var networkEnabled: Boolean,
    var input: LocationData?,
    var locationPending: Boolean,
    var useLastLocation: Boolean,
    var barometerReady: Boolean,
    var lastReading: SensorReading?,
    var cachedReading: SensorReading?,
    var barometerReading: SensorReading?,
    var secondaryReading: SensorReading?,
    var lastInput: LocationData?,
    var lastAltitude: Double?,
    var lastAltitudeTime: Date?,
    var snapshot: Any?
) {
    /**
     * The mean of the barometer and GPS readings held; with [hasFilter] only the accurate ones count,
     * without it the mean is marked filtered (it waits for calibration).
     * Null when no reading counts.
     */
    fun averageReading(hasFilter: Boolean): SensorReading? {
        val readings = listOfNotNull(barometerReading, lastReading, cachedReading)
            .filter { it.hasValue && (!hasFilter || it.isAccurate) }
        if (readings.isEmpty()) return null
        return SensorReading(
            altitude = readings.map { it.altitude }.average().toFloat(),
            isAccurate = hasFilter,
            hasValue = true,
            filtered = !hasFilter,
            fromBarometer = readings.any { it.sensorType == AltitudeSource.BAROMETER },
            sensorType = AltitudeSource.AVERAGE,
            time = Date()
        )
    }
}
