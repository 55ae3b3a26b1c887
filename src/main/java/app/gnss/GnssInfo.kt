package app.gnss

/** The receiver status: last position and altitude with the satellites in use and the fix quality. */
data class GnssInfo(
    val latitude: Double?,
    val longitude: Double?,
    val altitude: Double?,
    val satellites: Int?,
    val fixQuality: Int?
)
