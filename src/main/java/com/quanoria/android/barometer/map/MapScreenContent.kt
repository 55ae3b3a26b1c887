/*
 * Draws the search top bar of the map screen. Submitted text goes to onSearch and the back action
 * goes to onDismiss.
 */
package com.quanoria.android.barometer.map

import androidx.compose.runtime.Composable
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentBrushes

internal class MapScreenContent(
    private val flags: Int,
    private val onDismiss: () -> Unit,
    private val onSearch: (String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ComponentBrushes.SearchTopBar(
            onSearch = onSearch,
            onBack = onDismiss,
        )
    }
}
