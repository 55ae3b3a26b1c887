/*
 * Draws one marker at the selected location in MapUiState, or nothing when no location is
 * selected.
 */
package com.quanoria.android.barometer.map

import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import mapstate.MapUiState

internal class MapContentGoogleMap(private val mapState: MapUiState, private val onCameraMove: (LatLng) -> Unit) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        mapState.selectedLocation?.let { loc ->
            val markerState = MarkerState(position = loc)
            // Clicking the marker passes its position to onCameraMove, and returning true marks
            // the click as consumed, so the map's default marker handling does not run.
            Marker(state = markerState, onClick = {
                onCameraMove(it.position)
                true
            })
        }
    }
}
