// Stand-in for Play services maps' CameraPosition (no Play services here): target, zoom, tilt, bearing.
package com.google.android.gms.maps.model

data class CameraPosition(
    @JvmField val target: LatLng,
    @JvmField val zoom: Float,
    @JvmField val tilt: Float,
    @JvmField val bearing: Float,
) {
    class Builder {
        private var target = LatLng(0.0, 0.0)

        fun target(location: LatLng): Builder = apply { target = location }

        fun build(): CameraPosition = CameraPosition(target, 0f, 0f, 0f)
    }
}
