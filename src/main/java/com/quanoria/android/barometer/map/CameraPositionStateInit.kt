package com.quanoria.android.barometer.map

import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import mapstate.MapUiState

/** Builds a [CameraPositionState] seeded with the centre declared by [MapUiState]. */
internal class CameraPositionStateInit(private val mapState: MapUiState) : () -> CameraPositionState {
    /**
     * Starts at zoom 10, facing north with no tilt; only initialLocation is read from the state.
     */
    override fun invoke(): CameraPositionState = CameraPositionState(
        CameraPosition(mapState.initialLocation, 10f, 0f, 0f),
    )
}
