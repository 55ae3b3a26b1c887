/*
 * Serves MoonPhaseImage data from a 12-hour in-memory cache and calls MoonPhaseFetcher when that
 * cache is empty or stale. getWeatherFlow checks the age of cachedWeather through lastFetchTime
 * and otherwise hands off to fetchWeather. fetchWeather tries the network up to 8 times with
 * 2-second pauses, and on success updates cachedWeather, weatherFlow and lastFetchTime.
 */
package app.prediction

import android.util.Log
import astronomy.MoonPhaseFetcher
import app.errors.NoNetworkException as NoConnectionException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import astronomy.MoonPhaseImage
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

class WeatherRepository(
    private val networkSource: MoonPhaseFetcher,
    dispatcher: CoroutineDispatcher
) {
    /**
     * True while a fetchWeather loop runs; every exit from that loop resets it, including the ones
     * caused by cancellation.
     */
    private var fetching = false

    private val scope = CoroutineScope(dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    suspend fun getWeatherFlow(latitude: Double, longitude: Double): Result<MoonPhaseImage?> {
        try {
            cachedWeather?.let {
                val lastWeatherTime = lastFetchTime?.time
                val now = System.currentTimeMillis()
                // A missing lastFetchTime counts as 0, which makes the difference huge, so the
                // cache is treated as stale. Example: a fetch 11 hours ago gives 39,600,000 ms,
                // below the 43,200,000 ms buffer, so the cached value is returned.
                val timeDiff = now - (lastWeatherTime ?: 0L)
                val buffer = TimeUnit.HOURS.toMillis(12L)
                val isWithinRange = timeDiff < buffer

                if (isWithinRange) {
                    Log.e(
                        "getWeatherFlow",
                        "================= WEATHER conditions are valid"
                    )
                    return Result.success(it)
                }
            }

            // A failure from fetchWeather (no network) is returned as it is, not turned into
            // success(null).
            return fetchWeather(latitude, longitude)
        } catch (e: Exception) {
            return Result.success(null)
        }
    }

    private var cachedWeather: MoonPhaseImage? = null
    private var lastFetchTime: Date? = null
    private val weatherFlow = MutableStateFlow(cachedWeather)

    suspend fun fetchWeather(latitude: Double, longitude: Double): Result<MoonPhaseImage?> {
        if (!com.facebook.appevents.j_2.x(networkSource.context)) {
            return Result.failure(NoConnectionException)
        }
        // A concurrent caller gets success(null) at once instead of waiting for the running fetch.
        if (fetching) {
            return Result.success(null)
        }

        Log.e(
            WeatherRepository::class.java.name,
            "================= ASTRONOMY FETCH WEATHER FROM NETWORKKK33"
        )
        var attempt = 0
        val attempts = 8
        fetching = true

        do {
            try {
                val value = networkSource.fetchMoonPhase(latitude, longitude)
                // A failed Result or a null value counts as a failed attempt and falls through to
                // the retry.
                value.getOrNull()?.let {
                    Log.e(
                        javaClass.name,
                        "================= ASTRONOMY FETCH WEATHER FROM NETWORK SUCCESS"
                    )
                    cachedWeather = it
                    val weatherFlow = this.weatherFlow
                    weatherFlow.emit(it)
                    // This timestamp is what the 12-hour check in getWeatherFlow reads.
                    lastFetchTime = Date()
                    Log.e(
                        WeatherRepository::class.java.name,
                        "================= ASTRONOMY got weather data"
                    )
                    fetching = false
                    return value
                }
                Log.e(
                    javaClass.name,
                    "================= ASTRONOMY FETCH WEATHER FROM NETWORK FAIL"
                )
            } catch (e: CancellationException) {
                // This catch must stay before the Exception catch, or cancellation would be
                // swallowed and retried; the flag is cleared so that later calls are not blocked.
                Log.e(
                    javaClass.name,
                    "================= ASTRONOMY FETCH WEATHER FROM NETWORK CANCELLATION ERROR ${e.localizedMessage}"
                )
                fetching = false
                throw e
            } catch (e: Exception) {
                Log.e(
                    javaClass.name,
                    "================= ASTRONOMY FETCH WEATHER FROM NETWORK ERROR ${e.localizedMessage}"
                )
            }

            // The pause also follows the eighth failure, so a run that fails every time takes
            // eight fetches and about 16 seconds of delay.
            attempt += 1
            try {
                delay(2.seconds)
            } catch (e: CancellationException) {
                fetching = false
                throw e
            }
        } while (attempt < attempts)
        fetching = false

        // Running out of retries reports success(null), the same result a concurrent call gets,
        // not a failure.
        return Result.success(null)
    }
}
