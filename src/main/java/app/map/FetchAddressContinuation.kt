/*
 * Geocodes a typed address on the IO dispatcher. If coordinates come back, they go through the
 * same rewarded long-click path as a map press; otherwise the alerter shows a not-found message in
 * the error colour.
 */
package app.map

import com.google.android.gms.maps.model.LatLng
import com.telvilor.coreui.R
import app.location.geocode.ForwardGeocodeCoroutine
import app.altimeter.ui.DialogMessenger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchAddress(viewModel: MapViewModel, address: String) {
    val latLng =
        withContext(Dispatchers.IO, ForwardGeocodeCoroutine(viewModel.addressSource, address, null) as suspend CoroutineScope.() -> Pair<Double, Double>?)
    // A null pair means the geocoder found no match; otherwise first is latitude and second is
    // longitude.
    if (latLng != null) {
        viewModel.onMapLongClicked(LatLng(latLng.first, latLng.second))
    } else {
        (viewModel.alerter as DialogMessenger).showMessage(
            R.string.info, R.string.not_found,
            com.quanoria.android.apps.webcam.coredesignsystem.R.color.error, null
        )
    }
}
