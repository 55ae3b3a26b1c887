// Stand-in for Play services' com.google.android.gms.location.LocationListener.
package com.google.android.gms.location

import android.location.Location

fun interface LocationListener {
    fun onLocationChanged(location: Location)
}
