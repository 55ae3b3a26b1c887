/*
 * Forward-geocodes a place name to the coordinates of the first of up to five matches, or returns
 * null when there are none or an exception is thrown.
 */
package com.quanoria.android.apps.coredataaddress

internal suspend fun GeocoderAddressSource.getLocation(locationName: String): Pair<Double, Double>? {
    return try {
        geocoder.getFromLocationName(locationName, 5)?.firstOrNull()?.let { latLng ->
            latLng.latitude to latLng.longitude
        }
    } catch (e: Exception) {
        null
    }
}
