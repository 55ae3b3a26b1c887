package app.weather3

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import app.activity.AppActivityData
import app.altitude.AltitudeRepository
import app.astronomy.AstronomyRepository
import app.barometer.autosave.NotificationsRepository
import app.barometer.flow.SettingsRepository
import app.flow3.LocationProvider
import app.forecast.ForecastItem
import app.location.LocationRepository
import app.model.ForecastPoint
import app.preferences.BarometerRepository
import app.reading.AltitudeSource
import app.reading.SensorReading
import app.sensor.SensorSample
import app.summary.summaryBaseOf
import app.weather.WeatherRepository
import com.facebook.appevents.m_2
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Date
import java.util.concurrent.TimeUnit

class WidgetUpdater(
        val locationRepository: LocationProvider,
        val barometerRepository: LocationRepository,
        val altitudeRepository: AltitudeRepository,
        val weatherRepository: WeatherRepository,
        val astronomyRepository: AstronomyRepository,
        val storageRepository: BarometerRepository,
        val notificationsRepository: NotificationsRepository,
        val preferences: SettingsRepository,
        val appActivityData: AppActivityData,
        val context: Context
) {
    var sensorSample: SensorSample? = null
    var celsius: Float? = null
    var latestWeather: ForecastItem? = null
    var isUpdating = false
    var lastWidgetUpdateMillis = 0L

    val updateFlow = MutableStateFlow<Pair<SensorSample, Float?>?>(null)


    val barometerFlow = MutableStateFlow<Float?>(null)
    val weatherFlow = MutableStateFlow<ForecastItem?>(null)

    val altitudeFlow = MutableStateFlow<Float?>(null)


    val averageState = MutableStateFlow(SensorReading(0f, false, true, true, true, AltitudeSource.AVERAGE, Date()))
    val barometerState = MutableStateFlow(SensorReading(0f, false, true, true, true, AltitudeSource.BAROMETER, Date()))



    suspend fun saveBarometerReading(hPa: Float?) {
        barometerRepository.preferencesSource.userPreferences.updateData { current ->
            current.copy(temperatureFahrenheit = hPa ?: 0f)
        }
    }

    /**
     * Runs under collectLatest, so a newer item can cancel this call partway through.
     */
    internal suspend fun handleWeather(weatherData: ForecastItem) {
        latestWeather = weatherData
        weatherFlow.emit(weatherData)
        println("========== DATATEST handle "+ weatherData.temperature)
        // Example: 212 becomes (212 − 32) × 0.5555556 ≈ 100.
        weatherData.temperature?.let { weatherTemp ->
            // Fahrenheit to Celsius
            celsius = (weatherTemp.toFloat() - 32f) * 0.5555556f
            // Celsius is kept even without a sample, but updateFlow only emits once sensorSample
            // is set.
            sensorSample?.let { updateFlow.emit(Pair(it, celsius)) }
        }

        weatherData.level?.let { forecastLevel ->
            preferences.setNotificationLevel(forecastLevel.toFloat())
        }

        // Any missing piece returns here, after the weather, Celsius and notification level are
        // already published, so only the widget save and broadcast are skipped.
        val pastHigh = weatherData.pastHigh?.toFloat() ?: return
        val forecastData = weatherData.forecast?.second ?: return
        val summaryBase = summaryBaseOf(weatherData) ?: return
        val forecastList = forecastData.map {
            ForecastPoint(it.pressure, it.temperature, it.time)
        }
        val todaySummary = m_2.Z(summaryBase, pastHigh, forecastList) ?: return
        storageRepository.saveWidgetData(todaySummary)

        // Update widget
        try {
            val now = System.currentTimeMillis()
            // Throttle widget updates to at most one every 10 seconds
            if (now - lastWidgetUpdateMillis > TimeUnit.SECONDS.toMillis(10)) {
                // Stamped before the broadcast, so a failure below still starts the 10-second
                // window.
                lastWidgetUpdateMillis = now
                val appWidgetManager = AppWidgetManager.getInstance(context)
                // Gathers the ids of every widget component into one array; the broadcast is sent
                // even when it is empty.
                val ids = appActivityData.widgetComponents().map { appWidgetManager.getAppWidgetIds(it).toList() }.flatten().toIntArray()
                println("======= WIDGET UPDATE "+ids)
                val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                intent.putExtra("WidgetIds", ids)
                context.sendBroadcast(intent)
            }
        } catch (e: Exception) {
        }

    }

    suspend fun saveAltitude(hPa: Float?) {
        altitudeRepository.updateMslPressure(hPa)
        preferences.dataStore.updateData { current -> current.copy(notificationLevelMb = hPa) }

    }

}
