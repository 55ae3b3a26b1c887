/*
 * Turns a weather feed into a SensorSample for one location. The entries are sorted by time: the
 * earliest gives the current readings, today's entries give the minimum and maximum temperature,
 * and all but the earliest become the hourly list. Drawable ids for the one-hour and twelve-hour
 * symbol codes are looked up by name in the app's resources. WeatherRepository hands an instance
 * to zip together with the response.
 */
package app.weather2

import android.text.format.DateUtils
import app.forecast.SensorSample
import app.forecast.WeatherPoint
import app.logging.Logger
import com.quanoria.android.apps.coreweathernetwork.model.NetworkWeatherFeed
import com.google.android.gms.internal.measurement.v1_2
import kotlin.math.max
import kotlin.math.min

class ForecastMapper(
    private val owner: WeatherRepository,
    private val latitude: Double,
    private val longitude: Double,
) : Function1<NetworkWeatherFeed?, SensorSample?> {

    override fun invoke(feed: NetworkWeatherFeed?): SensorSample? {
        feed ?: return null

        val appContext = owner.appContext
        // Entries for which v1_2.w gives null sort with key 0, ahead of all dated entries; a
        // missing properties or series yields null.
        val timeSeries = feed.properties?.timeSeries
            ?.sortedBy { v1_2.w(it.time)?.time ?: 0L }
            ?: return null

        // The earliest entry supplies every current reading below; an empty series yields null.
        val data = timeSeries.firstOrNull()?.data ?: return null

        // DateUtils.isToday compares against the device's current day in the default time zone.
        val todaySeries = timeSeries.filter {
            DateUtils.isToday(v1_2.w(it.time)?.time ?: 0L)
        }

        // Both folds start from the first entry of today and need at least one, since first()
        // throws otherwise. For today temperatures 4, 9 and 6, this gives 4 and the next fold
        // gives 9.
        val minTemp = todaySeries.drop(1).fold(todaySeries.first().data.instant.details.airTemperature) { acc, next ->
            min(acc, next.data.instant.details.airTemperature)
        }

        val maxTemp = todaySeries.drop(1).fold(todaySeries.first().data.instant.details.airTemperature) { acc, next ->
            max(acc, next.data.instant.details.airTemperature)
        }

        // getIdentifier returns 0 when no drawable has that name; any exception is logged and the
        // id becomes null. Only the id half of the pair is used later.
        val symbolResId1Hour = try {
            data.next1Hour?.let { nextHour ->
                val resId = appContext.resources.getIdentifier(
                    nextHour.summary?.symbolCode, "drawable", appContext.packageName
                )
                resId to nextHour.summary?.symbolCode
            }
        } catch (e: Exception) {
            Logger.warn(NetworkWeatherFeed::class.java.name, "could not get res id ${e.localizedMessage}")
            null
        }

        val symbolResId12Hours = try {
            data.next12Hours?.let { next12Hours ->
                appContext.resources.getIdentifier(
                    next12Hours.summary.symbolCode, "drawable", appContext.packageName
                )
            }
        } catch (e: Exception) {
            Logger.warn(NetworkWeatherFeed::class.java.name, "could not get res id ${e.localizedMessage}")
            null
        }

        return SensorSample().apply {
            this.latitude = this@ForecastMapper.latitude
            this.longitude = this@ForecastMapper.longitude
            // The timestamp records when the mapping ran, not a time taken from the feed.
            timestamp = System.currentTimeMillis()
            pressure = data.instant.details.airPressureAtSeaLevel
            temperature = data.instant.details.airTemperature

            // Skips the earliest entry, which is already the current reading, and keeps the rest
            // in time order.
            hourly = timeSeries.drop(1).map {
                WeatherPoint(v1_2.w(it.time)?.time ?: 0L, it.data.instant.details.airPressureAtSeaLevel, it.data.instant.details.airTemperature,
                    it.data.instant.details.cloudAreaFraction, it.data.instant.details.relativeHumidity, it.data.instant.details.windFromDirection,
                    it.data.instant.details.windSpeed)
            }

            this.minTemperature = minTemp
            this.maxTemperature = maxTemp
            // Precipitation falls back to 0 when the next-hour block or its details are missing.
            this.precipitation = (data.next1Hour?.details?.precipitationAmount ?: 0f)
            this.cloudArea = data.instant.details.cloudAreaFraction
            this.cloudAreaHigh = data.instant.details.cloudAreaFractionHigh
            this.cloudAreaLow = data.instant.details.cloudAreaFractionLow
            this.cloudAreaMedium = data.instant.details.cloudAreaFractionMedium
            this.dewPoint = data.instant.details.dewPointTemperature
            this.fogArea = data.instant.details.fogAreaFraction
            this.humidity = data.instant.details.relativeHumidity
            this.uvIndex = data.instant.details.ultravioletIndexClearSky
            this.windDirection = data.instant.details.windFromDirection
            this.windSpeed = data.instant.details.windSpeed
            this.symbolResId1Hour = symbolResId1Hour?.first
            this.symbolResId12Hours = symbolResId12Hours
        }
    }
}
