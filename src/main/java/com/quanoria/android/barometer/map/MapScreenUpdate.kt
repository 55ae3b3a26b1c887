/*
 * Holds the arguments for a MapScreen call so that the whole screen can be run again later as a
 * composable lambda.
 */
package com.quanoria.android.barometer.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.model.LatLng
import mapstate.MapUiState

internal class MapScreenUpdate(
    private val mapState: MapUiState?,
    private val onCameraMove: (LatLng) -> Unit,
    private val onMarkerClick: (LatLng) -> Unit,
    private val onSearch: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val modifier: Modifier,
    // Restart flags; the Compose compiler passes them implicitly.
    private val changed: Int,
    private val defaultBits: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The nullable state, the three callbacks and the modifier are passed to MapScreen in the
        // order they were captured.
        MapScreen(
            mapState,
            onCameraMove,
            onMarkerClick,
            onSearch,
            onDismiss,
            modifier,
        )
    }
}
