package app.map

import app.map.model.MapUiState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.CameraPositionState

/**
 * Moves the map camera to the location of the map state, if it has one.
 */
internal suspend fun moveCamera(
    mapState: MapUiState,
    cameraController: CameraPositionState
) {
    // A null location returns before animate, so the camera stays where it is.
    cameraController.animate(
        CameraUpdateFactory.newLatLng(mapState.address ?: return),
        Int.MAX_VALUE
    )
}
