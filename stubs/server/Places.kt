// Stand-in for the device's geocoding service's data: a small list of places that the launcher's geocoder
// shadow answers forward (name) and reverse (point) look-ups from.
package server

import kotlin.math.cos
import kotlin.math.hypot

class Place(val name: String, val region: String, val country: String, val countryCode: String, val latitude: Double, val longitude: Double)

object Places {
    val all = listOf(
        Place("Vienna", "Vienna", "Austria", "AT", 48.2082, 16.3738),
        Place("Graz", "Styria", "Austria", "AT", 47.0707, 15.4395),
        Place("Berlin", "Berlin", "Germany", "DE", 52.52, 13.405),
        Place("Kraków", "Lesser Poland", "Poland", "PL", 50.0647, 19.945),
        Place("Oslo", "Oslo", "Norway", "NO", 59.9139, 10.7522),
        Place("Zurich", "Zurich", "Switzerland", "CH", 47.3769, 8.5417),
    )

    /** The places whose name starts with [query], ignoring case. */
    fun named(query: String): List<Place> = all.filter { query.isNotBlank() && it.name.startsWith(query.trim(), ignoreCase = true) }

    /** The nearest place within [km] of the point, or null. */
    fun near(latitude: Double, longitude: Double, km: Double = 30.0): Place? =
        all.map { it to distanceKm(it, latitude, longitude) }.filter { it.second <= km }.minByOrNull { it.second }?.first

    private fun distanceKm(place: Place, latitude: Double, longitude: Double): Double =
        111.2 * hypot(place.latitude - latitude, (place.longitude - longitude) * cos(Math.toRadians(latitude)))
}
