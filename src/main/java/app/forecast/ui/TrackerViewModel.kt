/*
 * Holds the tracker screen's state as four state flows: barometer, forecast, weather and units.
 * Each is built by combining repository and preference flows. Each flow stays shared while
 * collected and for five seconds after the last collector leaves. User actions launch suspend
 * functions in viewModelScope: unit change, save and calibration. One-off text goes out through
 * messages, which the screen must reset with onMessageShown.
 */
package app.forecast.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.altimeter.ui.Alerter
import app.altimeter.ui.DialogMessenger
import app.altimeter.ui.UnitFormatter
import app.barometer.flow.SettingsRepository
import app.location.LocationRepository
import app.model.MeasurementSource
import app.preferences.MappedPreferenceFlow
import app.preferences.BarometerRepository
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import app.weather3.WidgetUpdater
import app.weather.ui.BarometerDataUi
import app.weather.ui.ForecastData
import app.weather.ui.PressureForecastUi
import app.weather.ui.UnitsUi
import app.weather.ui.WeatherUi
import app.ads2.AdsManager
import com.telvilor.coreui.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import widget.BarometerFallbackBlock
import kotlinx.coroutines.launch

@HiltViewModel
class TrackerViewModel @Inject constructor(
    val storageRepository: BarometerRepository,
    val appRepository: WidgetUpdater,
    val preferences: SettingsRepository,
    val alerter: Alerter,
    val locationRepository: LocationRepository,
    val eventSink: UnitFormatter,
    val context: Context,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The type comes from the saved state. If it is absent, construction fails with
     * IllegalStateException.
     */
    val type: Int = savedStateHandle.get<Number>("type")?.toInt() ?: throw IllegalStateException("Required value was null.")
    val measurementFlow = MutableStateFlow(false)

    val barometer: StateFlow<BarometerDataUi?>
    val forecast: StateFlow<PressureForecastUi>
    val weather: StateFlow<WeatherUi?>

    val units: StateFlow<UnitsUi>

    /** A message for the screen to show once; the screen clears it with [onMessageShown]. */
    val messages = MutableStateFlow<String?>(null)

    var lastLoadTime = 0L

    init {
        // Recomputed whenever any of the four inputs emits. The result stays null until each input
        // has emitted at least once.
        barometer = combine(
            appRepository.weatherFlow,
            appRepository.calibrationFlow,
            preferences.pressureUnitFlow,
            preferences.pressureUnit2
        ) { weather, lastSync, settings, data ->
            BarometerFallbackBlock(2, this@TrackerViewModel).invoke(weather, lastSync, settings, data) as BarometerDataUi?
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

        // filterNotNull drops null results, so the last good forecast stays shown. Before any
        // result, the initial value has two empty forecast lists.
        forecast = (
            combine(
                appRepository.forecastFlow,
                appRepository.weatherFlow,
                preferences.pressureUnitFlow,
                MappedPreferenceFlow<app.model.PressureTrendTime>(8, preferences.dataStore.data)
            ) { altitude, weather, settings, data ->
                BarometerFallbackBlock(3, this@TrackerViewModel).invoke(altitude, weather, settings, data) as PressureForecastUi?
            }
        ).filterNotNull().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            PressureForecastUi(null, null, null, ForecastData(emptyList(), ""), ForecastData(emptyList(), ""))
        )

        // The lambda's parameter names do not match the flows: userId receives the temperature
        // unit and accessToken receives the measurement unit.
        weather = combine(
            appRepository.updateFlow,
            preferences.temperatureUnitFlow,
            preferences.measurementUnitFlow,
            MappedPreferenceFlow<app.units.SpeedUnit>(13, preferences.dataStore.data)
        ) { update, userId, accessToken, data ->
            BarometerFallbackBlock(4, this@TrackerViewModel).invoke(update, userId, accessToken, data) as WeatherUi?
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

        // Until preferences load, the units default to hPa, metric and Celsius.
        units = combine(
            preferences.pressureUnitFlow,
            preferences.measurementUnitFlow,
            preferences.temperatureUnitFlow
        ) { pressure, measurement, temperature ->
            UnitsUi(pressure, measurement, temperature)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = UnitsUi(PressureUnit.HPA, MeasurementUnit.METRIC, TemperatureUnit.CELSIUS)
        )

        // AwaitCoroutine runs only when EventWrapper reports it is disabled.
        if (!app.core.event.EventWrapper.isEnabled()) {
            viewModelScope.launch {
                AwaitCoroutine(this@TrackerViewModel)
            }
        }
    }

    fun onMessageShown() {
        messages.value = null
    }

    /** Asks for a fresh location once the permission is granted. */
    fun onLocationGranted(context: Context) {
        locationRepository.refreshLocation()
    }

    fun setUnit(pressureUnit: PressureUnit) {
        viewModelScope.launch { preferenceUpdateCoroutine(this@TrackerViewModel, pressureUnit) }
    }

    /**
     * Saves the current reading with [notes] and [wellBeing] once the ad gate lets it through;
     * without a reading nothing is saved.
     */
    fun onSave(notes: String, wellBeing: MeasurementSource) {
        // The event is logged before the reading check, so it is recorded even when nothing is
        // saved.
        com.facebook.appevents.j_2.y(null, "Barometer_Barometer_Save")
        val measurement = appRepository.currentMeasurement() ?: return
        // This throws IllegalArgumentException if adsConfig is null. The save runs only when the
        // ad callback fires.
        requireNotNull(AdsManager.adsConfig).showRewardedInterstitial("Barometer_Save", null) {
            viewModelScope.launch { saveMeasurementCoroutine(this@TrackerViewModel, wellBeing, measurement, notes) }
        }
    }

    /**
     * [value] in the chosen unit, with a comma or a dot; an empty value clears the calibration.
     * The offset stored is the value less the current ground pressure.
     */
    fun calibrate(value: String) {
        // An empty string clears the calibration and skips all parsing.
        if (value.isEmpty()) {
            com.facebook.appevents.j_2.y(null, "Barometer_Barometer_ClearCalibration")
            viewModelScope.launch { clearCalibrationCoroutine(this@TrackerViewModel) }
            return
        }
        com.facebook.appevents.j_2.y(null, "Barometer_Barometer_Calibration")
        // Without a current reading, the method returns quietly and shows no message.
        val current = barometer.value ?: return
        // "1013,5" becomes 1013.5. "1.013,5" becomes "1.013.5", which fails to parse and shows the
        // wrong_value message.
        val entered = value.replace(",", ".").toFloatOrNull()
        if (entered == null) {
            messages.value = context.getString(R.string.wrong_value)
            return
        }
        // The parsed value and the reading's ground pressure are handed to
        // ManualCalibrationCoroutine, which works out the offset.
        viewModelScope.launch { ManualCalibrationCoroutine(this@TrackerViewModel, entered, current.groundPressure) }
    }
}
