/*
 * Lays out the body of the map screen: a Box offset by the top inner padding, with an ad container
 * that holds the map slot.
 */
package com.quanoria.android.barometer.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.uiads.UiAds
import com.google.android.gms.maps.model.LatLng
import mapstate.MapUiState

/**
 * Takes the padding that the enclosing screen supplies.
 */
internal class MapScreenBody(
    private val modifier: Modifier,
    private val innerPadding: PaddingValues,
    private val mapState: MapUiState?,
    private val onCameraMove: (LatLng) -> Unit,
    private val onMarkerClick: (LatLng) -> Unit,
    private val flags: Int,
) : @Composable () -> Unit {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun invoke() {
        // Only the top padding is applied as space. consumeWindowInsets marks the whole inner
        // padding as used, so layouts further down do not add the same insets again.
        Box(
            modifier = q_2.d(
                modifier
                    .padding(top = innerPadding.calculateTopPadding())
                    .consumeWindowInsets(innerPadding),
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The map slot is the ad container's content, so the map is drawn only when
            // MapScreenMapSlot decides to draw it.
            UiAds.AdContainer(
                content = MapScreenMapSlot(mapState, onCameraMove, onMarkerClick, flags),
            )
        }
    }
}
