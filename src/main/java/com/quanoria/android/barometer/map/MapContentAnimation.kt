/*
 * Animates the camera toward the selected location in MapUiState when run is called from a
 * coroutine.
 */
package com.quanoria.android.barometer.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.CameraPositionState
import mapstate.MapUiState

/** Animates the camera to the selected location when one exists. */
internal class MapContentAnimation(private val mapState: MapUiState, private val cameraPositionState: CameraPositionState) {
    suspend fun run() {
        // A null selection skips the animation, so the camera keeps its current position.
        mapState.selectedLocation?.let { loc ->
            cameraPositionState.animate(CameraUpdateFactory.newLatLng(loc), durationMs = Int.MAX_VALUE)
        }
    }
}
