/*
 * Calls MapViewModel.onMapInfoDismissed with a fixed true, as a callback with no arguments.
 */
package com.quanoria.android.barometer.map

internal class MapRouteMapInfoDismissTrue(private val viewModel: MapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onMapInfoDismissed(true)
    }
}
