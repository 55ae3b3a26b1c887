// Stand-in for Play services maps' Marker (no Play services here): the clicked marker handed to onClick.
package com.google.android.gms.maps.model

class Marker(val position: LatLng)
