/*
 * Passes the position of a clicked marker to MapViewModel.markerClicked unchanged.
 */
package com.quanoria.android.barometer.map

import com.google.android.gms.maps.model.LatLng

internal class MapRouteMarkerClick(private val viewModel: MapViewModel) : (LatLng) -> Unit {
    override fun invoke(p0: LatLng) {
        viewModel.markerClicked(p0)
    }
}
