/*
 * Reverse-geocodes a latitude/longitude into a GeocoderAddress using the source's geocoder. It
 * stores the last result with its coordinates in lastResult, so repeat lookups near that point
 * skip the geocoder.
 */
package com.quanoria.android.apps.coredataaddress

import android.location.Location
import model.GeocoderAddress

internal suspend fun GeocoderAddressSource.getAddress(latitude: Double, longitude: Double): GeocoderAddress? {
    // Reuse the cached address while the requested point is within 100 m of the cached one
    lastResult?.also { (address, location) ->
        val results = FloatArray(1)
        Location.distanceBetween(location.first, location.second, latitude, longitude, results)
        // The negated test also returns the cached address when the distance is NaN; e.g. 100.0 m
        // reuses it, while 100.1 m queries again.
        if (!(results[0] > 100f)) {
            return address
        }
    }
    return try {

        val addresses = geocoder.getFromLocation(latitude, longitude, 1)
        addresses?.firstOrNull()?.let { address ->
            GeocoderAddress(
                city = address.locality, town = address.subLocality, road = address.thoroughfare,
                houseNumber = address.subThoroughfare, state = address.adminArea, county = address.subAdminArea,
                country = address.countryName, countryCode = address.countryCode, postCode = address.postalCode
            ).also {
                // Only a non-null result replaces the cache, so an empty or failed lookup keeps
                // the old entry.
                lastResult = it to (latitude to longitude)
            }
        }
    } catch (e: Exception) {
        null
    }
}
