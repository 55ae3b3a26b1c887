/*
 * Passes the submitted query text unchanged to MapViewModel.search.
 */
package com.quanoria.android.barometer.map

internal class MapRouteSearch(private val viewModel: MapViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        viewModel.search(p0)
    }
}
