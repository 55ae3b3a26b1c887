/*
 * Copies an Android Location into LocationData.
 */
package app.util

import android.location.Location
import app.model.LocationData

/**
 * A given NMEA altitude replaces Location.altitude and alone sets isAccurate.
 */
fun Location.toLocationData(nmeaAltitude: Float? = null): LocationData = LocationData(
    latitude = latitude,
    longitude = longitude,
    gpsAltitude = nmeaAltitude?.toDouble() ?: altitude,
    isAccurate = nmeaAltitude != null,
    accuracy = accuracy,
    time = time
)
