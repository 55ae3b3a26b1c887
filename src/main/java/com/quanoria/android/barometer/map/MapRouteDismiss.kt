/*
 * Wraps MapViewModel.onDismiss as a callback that takes no arguments.
 */
package com.quanoria.android.barometer.map

internal class MapRouteDismiss(private val viewModel: MapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onDismiss()
    }
}
