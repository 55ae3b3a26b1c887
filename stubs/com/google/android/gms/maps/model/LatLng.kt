// Stand-in for Play services maps' LatLng (no Play services here): a latitude/longitude pair.
package com.google.android.gms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
