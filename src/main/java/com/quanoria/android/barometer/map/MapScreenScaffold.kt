/*
 * Serves as screen content that takes padding values. It draws MapScreenBody on the
 * ComponentBrushes screen background.
 */
package com.quanoria.android.barometer.map

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.model.LatLng
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentBrushes
import mapstate.MapUiState

@Suppress("FunctionName")
internal class MapScreenScaffold(
    private val modifier: Modifier,
    private val mapState: MapUiState?,
    private val onCameraMove: (LatLng) -> Unit,
    private val onMarkerClick: (LatLng) -> Unit,
    private val flags: Int,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // A new MapScreenBody is built on each call with the padding received, so a change in
        // padding reaches the body's top offset.
        ComponentBrushes.ScreenBackground(
            content = MapScreenBody(modifier, innerPadding, mapState, onCameraMove, onMarkerClick, flags),
        )
    }
}
