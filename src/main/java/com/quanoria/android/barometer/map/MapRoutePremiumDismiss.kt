/*
 * Calls MapViewModel.onPremiumDismissed first and then the caller's onDismissed, so the view model
 * is updated before the outer handler runs.
 */
package com.quanoria.android.barometer.map

internal class MapRoutePremiumDismiss(private val viewModel: MapViewModel, private val onDismissed: () -> Unit) : () -> Unit {
    override fun invoke() {
        viewModel.onPremiumDismissed()
        onDismissed()
    }
}
