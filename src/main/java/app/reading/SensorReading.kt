package app.reading

import java.util.Date

/** One altitude in metres above sea level, with where it came from and when. */
data class SensorReading(
    val altitude: Float,
    val isAccurate: Boolean,
    val hasValue: Boolean,
    val filtered: Boolean,
    val fromBarometer: Boolean,
    val sensorType: AltitudeSource,
    val time: Date,
    val latitude: Double? = null,
    val longitude: Double? = null
)
