/*
 * Turns each location that reaches this collector into a weather summary for the map and passes
 * the summary on. WeatherDetailsCollector sits between an upstream flow and a downstream
 * collector. For a LatLng it fetches weather from the LocationProvider, reads the units from
 * settings, builds one row per available reading and emits a TimeNotification wrapping
 * MapWeatherData; in every other case it emits the PressureMapper fallback. loadMarkerState runs
 * the same logic once for a single coordinate by collecting into a local variable.
 */
package app.map

import android.content.Context
import app.altimeter.ui.UnitFormatter
import app.barometer.flow.SettingsRepository
import app.flow3.LocationProvider
import app.map.model.MapWeatherData
import app.format.formatTemperature
import com.google.android.gms.maps.model.LatLng
import com.telvilor.coreui.R
import kotlinx.coroutines.flow.FlowCollector
import weather.ui.WeatherConditionsListUI

/**
 * Each upstream value leads to exactly one downstream emit, whether or not the fetch succeeds.
 */
class WeatherDetailsCollector(
    private val downstream: FlowCollector<Any?>,
    private val weatherRepository: LocationProvider,
    private val context: Context,
    private val displayFormatter: UnitFormatter,
    private val settingsSource: SettingsRepository
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        var result: Any? = PressureMapper // Emitted when there is no location or no weather data for it
        if (value != null) {
            // Any non-null value must be a LatLng, because the unchecked cast throws
            // ClassCastException for any other type.
            val latLng = value as LatLng
            val response =
                weatherRepository.fetchWeather(
                    latLng.latitude,
                    latLng.longitude
                )
            // A null response leaves the fallback in place. The pair is destructured into weather
            // and location data, and a null location part gives a null city name.
            response?.let { (weatherData, locationData) ->
                val locationName = locationData?.displayName()
                // The units are read once here, so every row for this value uses the same
                // settings.
                val pressureUnit = settingsSource.getPressureUnit()
                val measurementUnit = settingsSource.getMeasurementUnit()
                val temperatureUnit = settingsSource.getTemperatureUnit()

                // Rows are appended in a fixed order: sea-level pressure, ground pressure,
                // elevation, temperature, then boiling point. A row is skipped when its reading is
                // null, so the list can be empty.
                val conditions = mutableListOf<WeatherConditionsListUI>()

                weatherData.seaLevelPressure?.let {
                    conditions.add(
                        WeatherConditionsListUI(
                            R.drawable.ico_barometer_calibrate,
                            additionalIcon = null, additionalIconRotation = null,
                            conditionTitle = context.getString(R.string.msl),
                            value = displayFormatter.formatPressure(
                                context = context,
                                unit = pressureUnit,
                                sourceHpa = it.toFloat()
                            ).toString()
                        )
                    )
                }

                weatherData.groundPressure?.let {
                    conditions.add(
                        WeatherConditionsListUI(
                            R.drawable.ico_barometer_calibrate,
                            additionalIcon = null, additionalIconRotation = null,
                            conditionTitle = context.getString(R.string.ground),
                            value = displayFormatter.formatPressure(
                                context,
                                pressureUnit,
                                it.toFloat()
                            ).toString()
                        )
                    )
                }

                // Elevation is formatted as an altitude in the measurement unit, and its result is
                // used directly, while the other rows call toString.
                weatherData.elevation?.let {
                    conditions.add(
                        WeatherConditionsListUI(
                            R.drawable.ic_nav_altimeter,
                            additionalIcon = null, additionalIconRotation = null,
                            conditionTitle = context.getString(R.string.elevation),
                            value = displayFormatter.formatAltitude(
                                context,
                                it.toFloat(),
                                measurementUnit
                            )
                        )
                    )
                }


                weatherData.temperature?.let {
                    conditions.add(
                        WeatherConditionsListUI(
                            R.drawable.ico_temperature,
                            additionalIcon = null,
                            additionalIconRotation = null,
                            conditionTitle = context.getString(R.string.temperature),
                            value = displayFormatter.formatTemperature(
                                context,
                                it.toFloat(),
                                temperatureUnit,
                                24
                            ).toString()
                        )
                    )
                }

                // For example, a reading of 212 gives (212 − 32) × 5/9 = 100, which is then
                // formatted in the chosen temperature unit.
                weatherData.boilingPoint?.let {
                    conditions.add(
                        WeatherConditionsListUI(
                            R.drawable.ic_boiling,
                            additionalIcon = null,
                            additionalIconRotation = null,
                            conditionTitle = context.getString(R.string.boiling_point),
                            // Boiling point comes in Fahrenheit; converted to Celsius here
                            value = displayFormatter.formatTemperature(
                                context,
                                (it.toFloat() - 32.0f) * (5.0f / 9.0f),
                                temperatureUnit,
                                8
                            ).toString()
                        )
                    )
                }

                // Missing coordinates in the weather data become 0.0 instead of failing.
                result = TimeNotification(
                    MapWeatherData(
                        latitude = weatherData.latitude ?: 0.0,
                        longitude = weatherData.longitude ?: 0.0,
                        cityName = locationName,
                        weatherDetails = conditions,
                        loadedWeatherData = weatherData
                    )
                )
            }
        }
        // Every path reaches this line, so a null value or a failed lookup still produces an
        // emission.
        downstream.emit(result)
    }
}

/**
 * The marker sheet's state for coords: what the collector emits for that one value.
 */
suspend fun loadMarkerState(
    coords: LatLng?,
    repository: LocationProvider,
    context: Context,
    formatter: UnitFormatter,
    preferences: SettingsRepository
): PressureMapper {
    // The lambda serves as the downstream collector and captures this local. Emit finishes before
    // the next line runs, so state holds the single emitted value.
    var state: Any? = null
    WeatherDetailsCollector({ state = it }, repository, context, formatter, preferences).emit(coords)
    // The cast throws if the emitted value is not a PressureMapper.
    return state as PressureMapper
}
