/*
 * Tests the weather, forecast and moon sources the component builds, all against the local server.
 * setUp first moves the shadow clock to the real time, so date checks in the code and the server
 * agree. Then it starts the server and builds the sources. Two tests check the caches: forecasts
 * are reused near the last place until they expire, and moon data is reused until its fetch time
 * is old enough. The last test feeds ForecastMapper a hand-built feed to check how it sorts the
 * steps, limits them to today, and handles missing parts.
 */
package app.weather

import androidx.test.core.app.ApplicationProvider
import app.di.ComponentApp
import app.sources.Sources
import app.weather2.ForecastMapper
import com.quanoria.android.apps.coreweathernetwork.model.NetworkWeatherFeed
import com.quanoria.android.apps.coreweathernetwork.model.NetworkWeatherFeedData
import com.quanoria.android.apps.coreweathernetwork.model.NetworkWeatherFeedInstant
import com.quanoria.android.apps.coreweathernetwork.model.NetworkWeatherFeedInstantDetails
import com.quanoria.android.apps.coreweathernetwork.model.NetworkWeatherFeedProperties
import com.quanoria.android.apps.coreweathernetwork.model.NetworkWeatherFeedTimeSeries
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.LocalServer
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class WeatherSourcesTest {
    private lateinit var sources: Sources

    @Before
    fun setUp() {
        // The framework's clock (DateUtils.isToday) runs on the real date, like the server's.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - ShadowSystem.currentTimeMillis()))
        // Must run before Sources is built, since the sources' clients reach this server.
        LocalServer.start()
        sources = Sources(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = LocalServer.stop()

    @Test
    fun fetchesAndMapsTheForecastOfTheLocalServer() = runBlocking {
        // getOrNull gives null on a failed fetch, which assertNotNull then reports.
        val sample = sources.weather.getWeather(50.06, 19.94).getOrNull()
        assertNotNull(sample)
        // Rounds down to the whole hour, e.g. 7,250,000 ms becomes 7,200,000 ms, the hour the
        // server's values are taken for.
        val hour = System.currentTimeMillis() / 3_600_000L * 3_600_000L
        // A tolerance of 0.06 allows for rounding between the server's values and the mapped
        // floats.
        assertEquals(LocalServer.pressureAt(50.06, 19.94, hour).toFloat(), sample!!.pressure, 0.06f)
        assertEquals(LocalServer.temperatureAt(50.06, 19.94, hour).toFloat(), sample.temperature, 0.06f)
        // The mapped sample keeps exactly 47 hourly entries from this server's forecast.
        assertEquals(47, sample.hourly.size)
        assertEquals(50.06, sample.latitude, 0.0)
    }

    @Test
    fun reusesTheForecastWithin2KmAnd30MinutesAndFetchesAgainBeyond() = runBlocking {
        val first = sources.weather.getWeather(50.0, 20.0).getOrNull()
        assertNotNull(first)
        // About 1.1 km away: the cached forecast.
        assertSame(first, sources.weather.getWeather(50.01, 20.0).getOrNull())
        // About 5.6 km away: a new one.
        val far = sources.weather.getWeather(50.05, 20.0).getOrNull()
        assertNotSame(first, far)
        // Same place once the cache has expired: a new one again.
        sources.weather.cacheExpiry = CacheExpiry(0L)
        // With a zero expiry, even the same place fetches again, so a new object is returned.
        assertNotSame(far, sources.weather.getWeather(50.05, 20.0).getOrNull())
    }

    @Test
    fun keepsTheMoonPhaseFor12HoursAndFetchesItAgainAfter() = runBlocking {
        // Today's date in the device's time zone, the date the moon request is expected to carry.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(java.util.Date())
        val first = sources.moon.getWeatherFlow(50.0, 20.0).getOrNull()
        // The returned data is the request itself, which must aim at the moon path with today's
        // date.
        assertTrue(first!!.data.contains("/moon/") && first.data.contains("date=$today"))
        assertSame(first, sources.moon.getWeatherFlow(50.0, 20.0).getOrNull())
        // A fetch 13 hours old has expired.
        val fetched = app.prediction.WeatherRepository::class.java.getDeclaredField("lastFetchTime").apply { isAccessible = true }
        // Moves the private fetch time 13 hours back (46,800,000 ms) without waiting, so the
        // cached entry counts as stale.
        fetched.set(sources.moon, java.util.Date(System.currentTimeMillis() - 13 * 3_600_000L))
        assertNotSame(first, sources.moon.getWeatherFlow(50.0, 20.0).getOrNull())
    }

    /**
     * Step times in UTC with a literal Z suffix, like the feed's own timestamps.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * One forecast step at the given time, with pressure 1010 and the given temperature; every
     * other detail is null.
     */
    private fun step(millis: Long, temperature: Float) = NetworkWeatherFeedTimeSeries(
        format.format(millis),
        NetworkWeatherFeedData(
            NetworkWeatherFeedInstant(
                NetworkWeatherFeedInstantDetails(1010f, temperature, null, null, null, null, null, null, null, null, null, null)
            ),
            null,
            null
        )
    )

    @Test
    fun mapsTodaysTemperatureRangeAndToleratesMissingParts() {
        // The mapper's coordinates 1.0 and 2.0 are arbitrary; the feed below is built by hand.
        val mapper = ForecastMapper(sources.weatherNetwork, 1.0, 2.0)
        val now = System.currentTimeMillis()
        val feed = NetworkWeatherFeed(
            NetworkWeatherFeedProperties(
                // Out of order on purpose: the mapper sorts by time. The last one is two days on.
                listOf(step(now + 60_000, 7f), step(now, 3f), step(now + 30_000, 5f), step(now + 2 * 86_400_000L, -10f))
            )
        )
        val sample = mapper.invoke(feed)!!
        // Sorted by time, the earliest step (3°) gives the current temperature.
        assertEquals(3f, sample.temperature)
        assertEquals(3f, sample.minTemperature)
        // The range comes from today's three steps, 3° to 7°; the −10° step two days on falls
        // outside it.
        assertEquals(7f, sample.maxTemperature)
        // No next-hour block: no precipitation.
        assertEquals(0f, sample.precipitation)
        // Only today's three steps become hourly entries.
        assertEquals(3, sample.hourly.size)
        assertNull(mapper.invoke(NetworkWeatherFeed(null)))
        // A feed without properties and one with no steps both map to null.
        assertNull(mapper.invoke(NetworkWeatherFeed(NetworkWeatherFeedProperties(emptyList()))))
    }
}
