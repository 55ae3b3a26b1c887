/*
 * Calls MapViewModel.onMapInfoDismissed with a fixed false, as a callback with no arguments.
 */
package com.quanoria.android.barometer.map

internal class MapRouteMapInfoDismissFalse(private val viewModel: MapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onMapInfoDismissed(false)
    }
}
