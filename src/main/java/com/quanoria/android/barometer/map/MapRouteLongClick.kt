/*
 * Passes the coordinate of a long press on the map to MapViewModel.longClicked.
 */
package com.quanoria.android.barometer.map

import com.google.android.gms.maps.model.LatLng

internal class MapRouteLongClick(private val viewModel: MapViewModel) : (LatLng) -> Unit {
    override fun invoke(p0: LatLng) {
        viewModel.longClicked(p0)
    }
}
