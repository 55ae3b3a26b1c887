/*
 * Holds the arguments for a MapRoute call so that the route can be run later as a composable
 * lambda.
 */
package com.quanoria.android.barometer.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("FunctionName")
internal class MapRouteUpdate(
    private val onDismiss: () -> Unit,
    private val onPremiumDismissed: () -> Unit,
    private val modifier: Modifier,
    private val viewModel: MapViewModel,
    // Restart flags; the Compose compiler passes them implicitly.
    private val changed: Int,
    private val defaultBits: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both dismiss callbacks, the modifier and the view model are passed to MapRoute in the
        // order they were captured.
        MapRoute(onDismiss, onPremiumDismissed, modifier, viewModel)
    }
}
