package app.settings4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LocationFetcher(
    private val owner: MainViewModel,
    private val coordinates: Pair<Double, Double>,
) {
    // Looks up the altitude for the coordinates and stores it on the main thread
    suspend operator fun invoke(): Unit? {
        val altitudeRepository = owner.altitudeRepository
        val latitude = coordinates.first
        val longitude = coordinates.second
        // requestAltitude runs on the IO dispatcher, off the main thread.
        val altitude = withContext(Dispatchers.IO) {
            altitudeRepository.fetchAltitude(latitude, longitude)
        } ?: return null
        withContext(Dispatchers.Main) {
            FloatSettingUpdater(owner, altitude)()
        }
        return Unit
    }
}
