package com.quanoria.android.barometer.altimeter

import android.location.Address
import android.location.Geocoder
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import server.Place
import server.Places

/** The device's geocoding service (the host's part): answers forward and reverse look-ups from the places in stubs/server. */
@Implements(Geocoder::class)
class DeviceGeocoder {
    @Implementation
    protected fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
        Places.named(locationName).take(maxResults).map(::address)

    /**
     * Places.near gives one place or null, so the list holds zero or one address whatever
     * maxResults asks for.
     */
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOfNotNull(Places.near(latitude, longitude)).take(maxResults).map(::address)

    private fun address(place: Place) = Address(Locale.US).apply {
        latitude = place.latitude
        longitude = place.longitude
        locality = place.name
        adminArea = place.region
        countryName = place.country
        countryCode = place.countryCode
    }
}
