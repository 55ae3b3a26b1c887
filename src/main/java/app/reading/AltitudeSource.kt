package app.reading

/** What an altitude reading was computed from. */
enum class AltitudeSource {
    AVERAGE, BAROMETER, GPS, NETWORK
}
