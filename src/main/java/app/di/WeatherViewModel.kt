/*
 * Hilt-injected view model that turns sensor readings, settings and weather data into state flows
 * for the UI. Two collectors started in init cache the latest average and barometer readings, and
 * forward whichever one matches the stored source to readingFlow. setSource repeats that
 * forwarding whenever the source changes. readingFlow, the stored source, and the weather and unit
 * flows feed combinedState, while settingsState merges unit settings with update data. Every
 * exposed state is held in viewModelScope.
 */
package app.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.altimeter.ui.Alerter
import app.altimeter.ui.UnitFormatter
import app.barometer.flow.SettingsRepository
import app.gauge.GaugeData
import app.location.LocationRepository
import app.model.ParamType
import app.model.WeatherUiState
import app.reading.SensorReading
import app.preferences.BarometerRepository
import app.preferences.MappedPreferenceFlow
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.SpeedUnit
import app.weather3.WidgetUpdater
import com.tallelix.coreui.gauge.GaugeType
import dagger.hilt.android.lifecycle.HiltViewModel
import firebase.sessions.CoroutineBlock
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import widget.BarometerFallbackBlock

@HiltViewModel
class WeatherViewModel @Inject constructor(
    storageRepository: BarometerRepository,
    val appRepository: WidgetUpdater,
    val locationRepository: LocationRepository,
    val unitFormatter: UnitFormatter,
    alerter: Alerter,
    internal val preferences: SettingsRepository,
    val context: Context
) : ViewModel() {

    /**
     * Each repository stream's last value is kept even while the other source is selected, so a
     * switch can show it at once.
     */
    internal var barometerReading: SensorReading? = null
    internal var averageReading: SensorReading? = null
    /**
     * Starts at null and only receives readings from the selected source. It is the reading input
     * of combinedState.
     */
    internal val readingFlow = MutableStateFlow<SensorReading?>(null)
    /**
     * Maps the stored altimeterType ordinal to a ParamType. An ordinal outside ParamType.entries,
     * such as -1, falls back to AVERAGE.
     */
    val averageState = preferences.dataStore.data.map { ParamType.entries.getOrElse(it.altimeterType) { ParamType.AVERAGE } }.stateIn(
        scope = viewModelScope,
        started = dc.g0_2.a(2),
        initialValue = ParamType.AVERAGE
    )
    val barometerState = MappedPreferenceFlow<Boolean>(29, preferences.dataStore.data).stateIn(
        scope = viewModelScope,
        started = dc.g0_2.a(2),
        initialValue = false
    )
    /**
     * Six flows go to CoroutineBlock together with this view model. Until the first combined value
     * arrives, the UI gets AVERAGE, hPa, metric and an altimeter gauge built with 0 and 10000.
     */
    val combinedState = CoroutineBlock(
        2,
        arrayOf<Flow<*>>(
            readingFlow,
            averageState,
            appRepository.weatherFlow,
            preferences.measurementUnitFlow,
            preferences.pressureUnitFlow,
            MappedPreferenceFlow<Float?>(17, appRepository.preferences.dataStore.data)
        ),
        this@WeatherViewModel
    ).stateIn(
        scope = viewModelScope,
        started = dc.g0_2.a(2),
        initialValue = WeatherUiState(
            null,
            true,
            false,
            ParamType.AVERAGE,
            null,
            PressureUnit.HPA,
            MeasurementUnit.METRIC,
            null,
            false,
            GaugeData(GaugeType.ALTIMETER, 0f, 10000f, false, 0f)
        )
    )
    /**
     * combine emits only after each of its five flows has emitted at least once, so settingsState
     * stays null until then.
     */
    val settingsState = combine(
        appRepository.updateFlow,
        preferences.temperatureUnitFlow,
        preferences.measurementUnitFlow,
        MappedPreferenceFlow<SpeedUnit>(24, preferences.dataStore.data),
        BarometerFallbackBlock(1, this)
    ).stateIn(
        scope = viewModelScope,
        started = dc.g0_2.a(2),
        initialValue = null
    )

    init {
        viewModelScope.launch {
            // The cache is updated before the check. If a newer reading arrives while emit is
            // suspended, collectLatest cancels the old block.
            appRepository.averageState.collectLatest { reading ->
                averageReading = reading
                // This reads averageState.value. Before the stored source loads, its initial
                // AVERAGE applies, so average readings are forwarded by default.
                if (averageState.value == ParamType.AVERAGE)
                    readingFlow.emit(reading)
            }
        }

        viewModelScope.launch {
            appRepository.barometerState.collectLatest { reading ->
                barometerReading = reading
                if (averageState.value == ParamType.BAROMETER)
                    readingFlow.emit(reading)
            }
        }
    }

    /** Stores the source and its manual sea-level pressure, then shows that source's last reading. */
    fun setSource(type: ParamType, calibration: Float?) {
        // Runs in viewModelScope, so the write and the emit are cancelled if the view model is
        // cleared first.
        viewModelScope.launch(block = ApplyModeLambda(this, type, calibration))
    }

    fun setUnit(unit: MeasurementUnit) {
        viewModelScope.launch(block = SaveUnitLambda(this, unit))
    }
}
