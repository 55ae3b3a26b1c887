/*
 * Wraps MapViewModel.onPremiumDismissed as a callback that takes no arguments and does nothing
 * else.
 */
package com.quanoria.android.barometer.map

internal class MapRouteDismissPremium(private val viewModel: MapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onPremiumDismissed()
    }
}
