/*
 * Keeps the latest weather item and turns it into widget state. handleWeather stores the item and
 * publishes it on weatherFlow. It converts the item's temperature and pairs it with the current
 * sensor sample on updateFlow. It then builds a daily summary, saves it and broadcasts a throttled
 * widget refresh. Construction immediately starts a set of collectors that read and write this
 * object's flows and mutable fields.
 */
package app.weather3

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import app.connectivity.ConnectivityChecker as AppActivityData
import altitude.AltitudeProvider as AltitudeRepository
import app.prediction.WeatherRepository as AstronomyRepository
import app.barometer.autosave.NotificationsRepository
import app.barometer.flow.SettingsRepository
import app.flow3.LocationProvider
import app.forecast.ForecastItem
import app.location.LocationRepository
import app.forecast.ForecastPoint
import app.preferences.BarometerRepository
import app.reading.AltitudeSource
import app.reading.SensorReading
import app.forecast.SensorSample
import app.summary.summaryBaseOf
import app.weather.WeatherRepository
import com.facebook.appevents.m_2
import app.model.BarometricData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.Date
import java.util.concurrent.TimeUnit

class WidgetUpdater(
        val locationRepository: LocationRepository,
        val barometerRepository: LocationProvider,
        val altitudeRepository: AltitudeRepository,
        val weatherRepository: WeatherRepository,
        val astronomyRepository: AstronomyRepository,
        val storageRepository: BarometerRepository,
        val notificationsRepository: NotificationsRepository,
        val preferences: SettingsRepository,
        val appActivityData: AppActivityData,
        val context: Context
) {
    /**
     * Stays null until set elsewhere; until then handleWeather emits nothing on updateFlow.
     */
    var sensorSample: SensorSample? = null
    /**
     * Keeps its previous value when an item has no temperature.
     */
    var celsius: Float? = null
    var latestWeather: ForecastItem? = null
    var isUpdating = false
    /**
     * Starts at 0, so the first widget refresh always passes the throttle check.
     */
    var lastWidgetUpdateMillis = 0L

    val updateFlow = MutableStateFlow<Pair<SensorSample, Float?>?>(null)


    val barometerFlow = MutableStateFlow<String?>(null)
    val weatherFlow = MutableStateFlow<ForecastItem?>(null)

    val altitudeFlow = MutableStateFlow<Float?>(null)


    /**
     * Both readings start at 0 with the construction time until a collector replaces them.
     */
    val averageState = MutableStateFlow(SensorReading(0f, false, true, true, true, AltitudeSource.AVERAGE, Date()))
    val barometerState = MutableStateFlow(SensorReading(0f, false, true, true, true, AltitudeSource.BAROMETER, Date()))

    /** The user's barometer calibration in hPa; null when none is set. */
    val calibrationFlow = barometerRepository.preferencesSource.preferencesFlow().map { offset -> offset.takeIf { it != 0f } }

    /** The pressure forecast of the current data: all later steps and those of the next 24 hours. */
    val forecastFlow = weatherFlow.map { it?.forecast }

    /** The measurement that the current data stands for, to be saved; null before any data. */
    fun currentMeasurement(): BarometricData? = latestWeather?.let { summaryBaseOf(it) }



    /**
     * A null reading is stored as 0f rather than left unchanged.
     */
    suspend fun saveBarometerReading(hPa: Float?) {
        barometerRepository.preferencesSource.userPreferences.updateData { current ->
            current.copy(pressure = hPa ?: 0f)
        }
    }

    internal suspend fun handleWeather(weatherData: ForecastItem) {
        latestWeather = weatherData
        weatherFlow.emit(weatherData)
        println("========== DATATEST handle "+ weatherData.temperature)
        // Sample trace: 50 °F gives (50 − 32) × 0.5555556 ≈ 10 °C.
        weatherData.temperature?.let { weatherTemp ->
            // Fahrenheit to Celsius
            celsius = (weatherTemp.toFloat() - 32f) * 0.5555556f
            sensorSample?.let { updateFlow.emit(Pair(it, celsius)) }
        }

        weatherData.pressure?.let { forecastLevel ->
            preferences.setNotificationLevel(forecastLevel.toFloat())
        }

        // Each early return below skips both the saved summary and the widget broadcast. The flow
        // emission and temperature update above have already taken effect by then.
        val pastHigh = weatherData.alternatePressure?.toFloat() ?: return
        val forecastData = weatherData.forecast?.second ?: return
        val summaryBase = summaryBaseOf(weatherData) ?: return
        val forecastList = forecastData.map {
            ForecastPoint(it.time, it.value, it.alternate)
        }
        // When this call yields null, nothing is saved or broadcast for this item.
        val todaySummary = m_2.Z(summaryBase, pastHigh, forecastList) ?: return
        storageRepository.saveWidgetData(todaySummary)

        // Update widget
        try {
            val now = System.currentTimeMillis()
            // Throttle widget updates to at most one every 10 seconds
            if (now - lastWidgetUpdateMillis > TimeUnit.SECONDS.toMillis(10)) {
                // The timestamp is recorded before the broadcast is built. A failure further on
                // still blocks refreshes for the next 10 seconds, for example with updates at 0 s,
                // 4 s and 11 s only the first and last refresh.
                lastWidgetUpdateMillis = now
                val appWidgetManager = AppWidgetManager.getInstance(context)
                // Collects the ids of every widget component and flattens them into one array.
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
        // The repository receives the raw value, including null, while the stored calibration
        // below uses 0f for null.
        altitudeRepository.updateMslPressure(hPa)
        preferences.dataStore.updateData { current -> current.toBuilder().apply { setManualBarometerAltitudeCalibration(hPa ?: 0f) }.build() }

    }


    /** The start-up collectors; they run as long as the process. */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * The scope is declared above this block because Kotlin runs initializers in textual order.
     * With SupervisorJob, a failure in one collector does not cancel the others.
     */
    init {
        scope.launch { FetchLatestSuspend(this@WidgetUpdater).run() }
        scope.launch { CollectLocationSuspend(this@WidgetUpdater).run() }
        scope.launch { LaunchCollectSuspend(this@WidgetUpdater).run() }
        scope.launch { ObserveHumiditySuspend(this@WidgetUpdater).run() }
        scope.launch { CollectWeatherSuspend(this@WidgetUpdater).run() }
        scope.launch { CollectForecastSuspend(this@WidgetUpdater).run() }
        scope.launch { FetchAsyncSuspend(this@WidgetUpdater).run() }
        // collectLatest cancels an unfinished run as soon as a newer value arrives.
        scope.launch { weatherRepository.weatherFlow.collectLatest(ProcessSampleSuspend(this@WidgetUpdater)::run) }
        scope.launch { DelayedFetchSuspend(this@WidgetUpdater).run() }
    }
}
