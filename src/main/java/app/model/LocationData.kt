package app.model

/**
 * One location fix. [gpsAltitude] is the sea-level altitude of the NMEA GGA sentence when one came
 * with the fix, which is what [isAccurate] tells, else the fix's own altitude.
 */
data class LocationData(
    val latitude: Double,
    val longitude: Double,
    val gpsAltitude: Double,
    val isAccurate: Boolean,
    val accuracy: Float,
    val time: Long
)
