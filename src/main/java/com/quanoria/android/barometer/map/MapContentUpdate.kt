/*
 * Holds the arguments for a MapContent call so that the call can be run later as a composable
 * lambda.
 */
package com.quanoria.android.barometer.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.model.LatLng
import mapstate.MapUiState

@Suppress("FunctionName")
internal class MapContentUpdate(
    private val mapState: MapUiState,
    private val onCameraMove: (LatLng) -> Unit,
    private val onMarkerClick: (LatLng) -> Unit,
    private val modifier: Modifier,
    // Restart flags; the Compose compiler passes them implicitly.
    private val changed: Int,
    private val defaultBits: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The state, both callbacks and the modifier are passed to MapContent in the order they
        // were captured.
        MapContent(mapState, onCameraMove, onMarkerClick, modifier)
    }
}
