package app.map

import kotlinx.coroutines.delay

import com.google.android.gms.maps.model.LatLng

class DelayedEmitJob(private val viewModel: MeasurementViewModel, private val position: LatLng) {
    
    suspend fun run() {
        // Reset first so the same position is emitted again
        viewModel.markerFlow.emit(null)
        // Gives collectors time to see the null. Otherwise an unchanged position could be skipped.
        delay(100)
        viewModel.markerFlow.emit(position)
    }
}
