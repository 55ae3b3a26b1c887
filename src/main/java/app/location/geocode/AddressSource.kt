package app.location.geocode

import android.content.Context
import android.location.Geocoder
import app.location.model.GeocodeResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Android's geocoder, with the last address kept for reuse within 100 m. */
class AddressSource(context: Context) {
    @JvmField val geocoder = Geocoder(context)

    /** The last address found, with the point it was asked for. */
    @JvmField var cache: Pair<GeocodeResult, Pair<Double, Double>>? = null

    @Suppress("UNCHECKED_CAST")
    suspend fun lookup(latitude: Double, longitude: Double): GeocodeResult? =
        withContext(Dispatchers.IO, ReverseGeocodeCoroutine(this, latitude, longitude, null) as suspend CoroutineScope.() -> GeocodeResult?)

    @Suppress("UNCHECKED_CAST")
    suspend fun geocode(query: String): Pair<Double, Double>? =
        withContext(Dispatchers.IO, ForwardGeocodeCoroutine(this, query, null) as suspend CoroutineScope.() -> Pair<Double, Double>?)
}
