/*
 * Builds a fresh uiState at the last known location with no address and emits it; a null location
 * re-emits the current uiState.
 */
package app.map

import app.map.model.MapUiState
import com.google.android.gms.maps.model.LatLng

suspend fun MapViewModel.loadLastLocation() {
    val lastLocation = locationRepository.getLastLocation()
    lastLocation?.let { location ->
        val latLng = LatLng(location.latitude, location.longitude)
        uiState = MapUiState().apply {
            this.location = latLng
            address = null
        }
    }
    locationState.emit(uiState)
}
