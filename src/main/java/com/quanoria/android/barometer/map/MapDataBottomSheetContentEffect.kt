/*
 * Invoking it asks the view model to load data for the captured map position.
 */
package com.quanoria.android.barometer.map

import com.google.android.gms.maps.model.LatLng

internal class MapDataBottomSheetContentEffect(
    private val viewModel: MapDataViewModel,
    private val position: LatLng,
) {
    operator fun invoke() {
        viewModel.loadData(position)
    }
}
