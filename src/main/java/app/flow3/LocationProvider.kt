package app.flow3

import altitude.AltitudeProvider
import android.content.Context
import app.barometer.PressureCollectJob
import app.barometer.PressureMonitor
import app.forecast.ForecastItem
import app.forecast.ForecastPoint
import app.forecast.SensorSample
import app.location.LocationRepository
import app.location.geocode.AddressSource
import app.location.model.GeocodeResult
import app.map.model.WeatherData
import app.model.LocationData
import app.preferences2.UserPreferencesSource
import app.weather.PressureReading
import app.weather.WeatherRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * The current data: the pressure sensor, the device location, the altitude, the weather and the
 * address joined into [ForecastItem]s; also the weather at any chosen point.
 */
class LocationProvider(
    val locationRepository: LocationRepository,
    val pressureMonitor: PressureMonitor,
    val weatherRepository: WeatherRepository,
    val altitudeProvider: AltitudeProvider,
    val address: AddressSource,
    val preferencesSource: UserPreferencesSource,
    val context: Context,
    private val dispatcher: CoroutineDispatcher,
) {
    /** Asks for a fresh location fix; the background service calls it when it starts. */
    fun start() {
        locationRepository.refreshLocation()
    }

    /**
     * The live current data from the pressure sensor at [coordinates], or at the device's location
     * when null: a new item whenever the pressure moves by more than 0.1 hPa or the location,
     * altitude, weather or calibration changes; the weather is asked again every [intervalMillis]
     * (its repository reuses it within 30 min and 2 km). Nothing comes before a pressure reading.
     */
    @Suppress("UNCHECKED_CAST")
    fun delayedForecastFlow(coordinates: Pair<Double, Double>?, intervalMillis: Long): Flow<ForecastItem> {
        val locations = coordinates?.let { flowOf(LocationData(it.first, it.second, 0.0, false, 0f, 0L)) }
            ?: locationRepository.locationFlow as Flow<LocationData>
        val ticks = flow<Any?> { PeriodicEmitter(this@LocationProvider, intervalMillis).collect(this) }
        // Asked for each location and tick; whatever any fetch brings (the altitude's too) comes in.
        val weather = merge(TransformedFlow(combine(locations, ticks) { location, _ -> location }, this, 1), weatherRepository.weatherFlow)
        // The altitude flow starts with a stand-in (altitude 0) and marks an average that waits for
        // calibration the same way, as filtered: no altitude, so the sea level waits for a real one.
        val altitude = altitudeProvider.averageAltitudeFlow().filter { !it.filtered }.onStart<Any?> { emit(null) }
        val pressure = flow { PressureCollectJob(pressureMonitor.readings, 0.1f)(this) }.map { PressureReading(it) }
        val calibration = preferencesSource.userPreferences.data
        val inputs = combine(locations, weather, altitude, pressure, calibration) { values -> values.toList() }
        return flow<Any?> { inputs.collect(WeatherCollector(this, this@LocationProvider, 0)) }.distinctUntilChanged().flowOn(dispatcher) as Flow<ForecastItem>
    }

    /**
     * The current data without a pressure sensor: once a minute, made from the weather at the
     * device's last location.
     */
    fun forecastFlow(): Flow<ForecastItem> =
        flow<Any?> { PeriodicEmitter(this@LocationProvider, TimeUnit.MINUTES.toMillis(1)).collect(this) }
            .transformLatest<Any?, ForecastItem?> {
                val location = locationRepository.getLastLocation()
                if (location != null) CoordinateSaver(null, this@LocationProvider, location.latitude to location.longitude).collect(this)
            }
            .filterNotNull()
            .flowOn(dispatcher)

    /** The weather, elevation and address at a chosen point; null when the weather can't be had. */
    suspend fun fetchWeather(latitude: Double, longitude: Double): Pair<WeatherData, GeocodeResult?>? {
        var item: ForecastItem? = null
        CoordinateSaver(null, this, latitude to longitude).collect { item = it }
        val found = item ?: return null
        val weather = found.weather ?: return null
        return WeatherData(latitude, longitude, weather.pressure, weather.temperature, found.altitude, weather.hourly) to found.address
    }

    /**
     * The current data from the sensor's [pressure] plus the user's [calibration] (hPa), the
     * [altitude] (m) and the [weather]; the sea-level pressure is reduced with the weather's
     * temperature, or the standard 15 °C without it.
     */
    fun build(
        pressure: Float,
        altitude: Float?,
        weather: SensorSample?,
        latitude: Double?,
        longitude: Double?,
        address: GeocodeResult?,
        calibration: Float,
    ): ForecastItem {
        val ground = pressure + calibration
        val seaLevel = altitude?.let { seaLevelPressure(ground, it, weather?.temperature ?: 15f) }
        return ForecastItem(
            seaLevel, ground, altitude, weather?.temperature, latitude, longitude, address,
            weather?.cloudArea, weather?.symbolResId1Hour, altitude?.let { weather?.forecastPoints(it) }, weather,
        )
    }

    /**
     * The current data at a point from its [pendingResult] weather alone: the ground pressure is the
     * forecast's sea-level pressure brought down to [altitudeValue]; null without weather or altitude.
     */
    fun toForecastItem(
        pendingResult: SensorSample?,
        altitudeValue: Float?,
        lat: Double,
        lon: Double,
        address: GeocodeResult?,
    ): ForecastItem? {
        val weather = pendingResult ?: return null
        val altitude = altitudeValue ?: return null
        return ForecastItem(
            weather.pressure, groundPressure(weather.pressure, altitude, weather.temperature), altitude,
            weather.temperature, lat, lon, address, weather.cloudArea, weather.symbolResId1Hour,
            weather.forecastPoints(altitude), weather,
        )
    }

    /** All later steps and those of the next 24 hours, each with its ground pressure at [altitude]. */
    private fun SensorSample.forecastPoints(altitude: Float): Pair<List<ForecastPoint>, List<ForecastPoint>> {
        val all = hourly.map { ForecastPoint(it.time, it.pressure, groundPressure(it.pressure, altitude, it.temperature)) }
        val dayEnd = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(24)
        return all to all.filter { it.time <= dayEnd }
    }

    companion object {
        /** Barometric reduction with the temperature lapse rate 0.0065 K/m: (1 - Lh / (T + 273.15 + Lh)). */
        private fun reduction(altitude: Float, celsius: Float): Double =
            1 - 0.0065 * altitude / (celsius + 273.15 + 0.0065 * altitude)

        fun seaLevelPressure(ground: Float, altitude: Float, celsius: Float): Float =
            (ground * reduction(altitude, celsius).pow(-5.257)).toFloat()

        fun groundPressure(seaLevel: Float, altitude: Float, celsius: Float): Float =
            (seaLevel * reduction(altitude, celsius).pow(5.257)).toFloat()
    }
}
