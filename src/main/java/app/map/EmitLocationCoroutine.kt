/*
 * Pushes the given point onto the view model's addressState flow.
 */
package app.map

import com.google.android.gms.maps.model.LatLng

suspend fun MapViewModel.emitLocation(latLng: LatLng) {
    addressState.emit(latLng)
}
