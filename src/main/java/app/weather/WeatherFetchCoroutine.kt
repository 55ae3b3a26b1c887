package app.weather

/**
 * Represents a new weather fetch coroutine
 *
 * @property repository The [WeatherRepository] instance
 * @property latitude The latitude to fetch weather for
 * @property longitude The longitude to fetch weather for
 */
internal class WeatherFetchCoroutine(
    private val repository: WeatherRepository,
    private val latitude: Double,
    private val longitude: Double,
) {

    /**
     * Invokes the weather fetch coroutine and clears the repository's pending request flag afterwards
     *
     */
    suspend operator fun invoke() {
        // Any exception from the fetch is swallowed here, and its Result is discarded; callers of
        // this coroutine see neither.
        try {
            repository.fetchFromNetwork(latitude, longitude)
        } catch (e: Exception) {
            // Failures are ignored; the pending flag is cleared below either way
        }
        // Cleared after both success and failure, so a later request can be scheduled again.
        repository.pendingRequest = false
    }
}
