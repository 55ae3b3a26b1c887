package app.weather

import android.location.Location
import app.weather.CacheExpiry as ApiRequest
import app.errors.NoNetworkException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import app.logging.Logger
import app.forecast.SensorSample
import app.weather2.WeatherRepository as WeatherNetworkSource
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

/**
 * Repository for weather data operations.
 *
 * Features caching and retry mechanisms.
 *
 */
class WeatherRepository(
    private val networkSource: WeatherNetworkSource,
    ioDispatcher: CoroutineDispatcher,
) {

    /** Coroutine scope for repository operations */
    val scope = CoroutineScope(ioDispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    /** Weather Api cache validity */
    var cacheExpiry = ApiRequest(TimeUnit.MINUTES.toMillis(30L))

    /** Cached weather data */
    var cachedWeather: SensorSample? = null

    /** Timestamp of the last weather data update */
    private var lastFetchTime: Date? = null

    /** Weather flow state for reactive updates of weather condition */
    val weatherFlow = MutableStateFlow(cachedWeather)

    /** Considers weather state if request for new weather is already sent to server or not */
    internal var pendingRequest = false

    /** True while a network fetch is in progress */
    private var fetching = false

    /**
     * Returns Weather sample
     *
     * @return A [Result] with the [SensorSample] containing current weather details
     */
    suspend fun getWeather(
        latitude: Double,
        longitude: Double
    ): Result<SensorSample?> {
        Logger.log("getWeatherFlow", "getWeather 1")
        return try {
            val cached = cachedWeather
            if (cached != null && cached.isCacheValid(latitude, longitude)) {
                Logger.log("getWeatherFlow", "================= WEATHER conditions are valid")
                Result.success(cached)
            } else {
                fetchFromNetwork(latitude, longitude)
            }
        } catch (e: Exception) {
            // Any exception becomes success(null); the no-network failure from fetchFromNetwork is
            // returned as is.
            Result.success(null)
        }
    }

    /**
     * Fetch weather from Api
     *
     * @param latitude The latitude to fetch weather for
     * @param longitude The longitude to fetch weather for
     */
    internal suspend fun fetchFromNetwork(latitude: Double, longitude: Double): Result<SensorSample?> {
        // Checked before the fetching flag is set, so an offline call leaves the flag unchanged.
        if (!com.facebook.appevents.j_2.x(networkSource.appContext)) {
            return Result.failure(NoNetworkException)
        }
        // A call made while another fetch runs gets success(null) at once instead of waiting for
        // that fetch.
        if (fetching) return Result.success(null)
        Logger.log(
            WeatherRepository::class.java.name,
            message = "=================WEATHER FETCH WEATHER FROM NETWORKKK33",
        )
        fetching = true
        // Up to 8 attempts with a 2 second pause after each failed one, so a run that never
        // succeeds waits 16 seconds in total.
        repeat(8) {
            try {
                val result = networkSource.fetchForecast(latitude, longitude)
                val sample = result.getOrNull()
                if (sample != null) {
                    Logger.log(
                        this::class.java.name,
                        "=================WEATHER FETCH WEATHER FROM NETWORK SUCCESS"
                    )
                    // The cache is updated before the emit, so a collector reading it sees the new
                    // sample.
                    cachedWeather = sample
                    weatherFlow.emit(sample)
                    lastFetchTime = Date()
                    Logger.log(
                        WeatherRepository::class.java.name,
                        "=================WEATHER got weather data"
                    )
                    // Reset before returning so the next call is allowed to fetch.
                    fetching = false
                    return result
                } else {
                    Logger.log(
                        this::class.java.name,
                        "=================WEATHER FETCH WEATHER FROM NETWORK FAIL"
                    )
                }
            } catch (e: CancellationException) {
                Logger.log(
                    this::class.java.name,
                    "=================WEATHER FETCH WEATHER FROM NETWORK CANCELLATION ERROR ${e.localizedMessage}"
                )
                // wichtig: Rethrow → legt Abbruch korrekt
                fetching = false
                throw e
            } catch (e: Exception) {
                Logger.log(
                    this::class.java.name,
                    "=================WEATHER FETCH WEATHER FROM NETWORK ERROR ${e.localizedMessage}"
                )
                // normaler Fehler
            }

            // kurze Pause vor nächstem Versuch
            try {
                delay(2.seconds)
            } catch (e: CancellationException) {
                fetching = false
                throw e
            }
        }
        fetching = false
        return Result.success(null)
    }

    /**
     * Checks if cached weather data is still valid
     *
     * @param currentLat Current user latitude
     * @param currentLon Current user longitude
     * @return True if cache is valid, false otherwise
     */
    internal fun SensorSample.isCacheValid(currentLat: Double, currentLon: Double): Boolean {
        val currentTime = System.currentTimeMillis()

        // A sample taken 2000 m or farther from the current position is never reused, whatever its
        // age.
        val distanceThreshold = 2000f
        val distanceMeters = FloatArray(1)
        Location.distanceBetween(
            latitude, longitude, currentLat, currentLon, distanceMeters
        )

        if (distanceMeters.first() >= distanceThreshold) return false

        // Without an expiry value, a nearby sample never expires by age.
        val lifeCycle = cacheExpiry.value ?: return true
        // With no recorded fetch time, the sample counts as fetched at epoch 0, so it is older
        // than the 30 minute (1,800,000 ms) expiry.
        val timeSinceLastFetch = currentTime - (lastFetchTime?.time ?: 0)
        return timeSinceLastFetch < lifeCycle
    }
}
