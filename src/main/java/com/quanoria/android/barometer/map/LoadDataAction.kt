package com.quanoria.android.barometer.map

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay

internal class LoadDataAction(
    private val viewModel: MapDataViewModel,
    private val latLng: LatLng
) {

    // Clearing the location first makes the flow emit again even for an unchanged location.
    suspend operator fun invoke() {
        viewModel.mapLocationFlow.emit(null)
        // A StateFlow drops repeated values, so without this pause the null might never be seen
        // and the same location ignored.
        delay(100)
        viewModel.mapLocationFlow.emit(latLng)
    }
}
