package app.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.altimeter.ui.Alerter
import app.altimeter.ui.UnitFormatter
import app.barometer.flow.MappingFlow
import app.barometer.flow.SettingsRepository
import app.flow3.DataReadOperation
import app.gauge.GaugeConfig
import app.gauge.GaugeType
import app.location.LocationRepository
import app.model.ParamType
import app.model.WeatherUiState
import app.sensor.SensorReading
import app.settings.SettingsStateMapper
import app.storage.StorageRepository
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.weather3.WidgetUpdater
import dagger.hilt.android.lifecycle.HiltViewModel
import firebase.sessions.CoroutineBlock
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class WeatherViewModel @Inject constructor(
    storageRepository: StorageRepository,
    val appRepository: WidgetUpdater,
    private val locationRepository: LocationRepository,
    private val unitFormatter: UnitFormatter?,
    alerter: Alerter,
    internal val preferences: SettingsRepository,
    private val context: Context
) : ViewModel() {

    /**
     * Latest value from each source, kept while the other mode is active so that a mode switch can
     * replay it at once.
     */
    internal var barometerReading: SensorReading? = null
    internal var averageReading: SensorReading? = null
    internal val readingFlow = MutableStateFlow<SensorReading?>(null)
    /**
     * Selected mode. It starts as AVERAGE until the stored value arrives, so the average source
     * passes the gate first.
     */
    val averageState = DataReadOperation(3, preferences.dataStore.data).stateIn(
        scope = viewModelScope,
        started = dc.g0_2.a(2),
        initialValue = ParamType.AVERAGE
    )
    val barometerState = MappingFlow(11, preferences.dataStore.data).stateIn(
        scope = viewModelScope,
        started = dc.g0_2.a(2),
        initialValue = false
    )
    /**
     * Placeholder UI state exposed until the upstream block emits its first value.
     */
    val combinedState = CoroutineBlock(
        2,
        arrayOf<Flow<*>>(
            readingFlow,
            averageState,
            appRepository.weatherFlow,
            preferences.observeUserId(),
            preferences.observeAccessToken(),
            DataReadOperation(29, appRepository.preferences.dataStore.data)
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
            GaugeConfig(GaugeType.ALTIMETER, 0f, 10000f, false, 0f)
        )
    )
    val settingsState = combine(
        appRepository.updateFlow,
        preferences.settingsFlow(),
        preferences.observeUserId(),
        MappingFlow(6, preferences.dataStore.data),
        SettingsStateMapper(1, null, this)
    ).stateIn(
        scope = viewModelScope,
        started = dc.g0_2.a(2),
        initialValue = null
    )

    /**
     * Both sources are always collected, but only the one matching the current mode is forwarded
     * into readingFlow.
     */
    init {
        viewModelScope.launch {
            // The reading is cached before the mode check, so it survives while this mode is
            // inactive.
            appRepository.averageState.collectLatest { reading ->
                averageReading = reading
                if (averageState.value == ParamType.AVERAGE)
                    // StateFlow drops a value equal to its current one, so identical readings
                    // don't notify collectors again.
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
}
