/*
 * Fills the map area of the screen.
 */
package com.quanoria.android.barometer.map

import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.LatLng
import mapstate.MapUiState

@Suppress("FunctionName")
internal class MapScreenMapSlot(
    private val mapState: MapUiState?,
    private val onCameraMove: (LatLng) -> Unit,
    private val onMarkerClick: (LatLng) -> Unit,
    private val flags: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // MapContent is composed only once a MapUiState exists. While the state is null, the slot
        // stays empty instead of showing a default map.
        if (mapState != null) {
            MapContent(mapState, onCameraMove, onMarkerClick)
        }
    }
}
