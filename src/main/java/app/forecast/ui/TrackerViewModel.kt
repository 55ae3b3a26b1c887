package app.forecast.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.altimeter.ui.Alerter
import app.altimeter.ui.UnitFormatter
import app.barometer.flow.MappingFlow
import app.barometer.flow.SettingsRepository
import app.ui.MappedFlow
import app.forecast.flow.ForecastUiFlow
import app.location.LocationRepository
import app.preferences.BarometerRepository
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import app.weather3.WidgetUpdater
import app.weather.ui.ForecastData
import app.weather.ui.PressureForecastUi
import app.weather.ui.UnitsUi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class TrackerViewModel @Inject constructor(
    val storageRepository: BarometerRepository,
    val appRepository: WidgetUpdater,
    val preferences: SettingsRepository,
    val alerter: Alerter,
    val locationRepository: LocationRepository,
    val eventSink: UnitFormatter?,
    val context: Context,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Required in saved state, or construction throws. Any Number is accepted and truncated by
     * toInt, so 2.7 becomes 2.
     */
    val type: Int = savedStateHandle.get<Number>("type")?.toInt() ?: throw IllegalStateException("Required value was null.")
    /**
     * Starts false and is set true by saveMeasurementCoroutine.
     */
    val measurementFlow = MutableStateFlow(false)

    val settingsState: StateFlow<*>
    val unitState: StateFlow<*>
    val alertState: StateFlow<*>

    val combinedState: StateFlow<UnitsUi>

    var lastLoadTime = 0L

    init {
        // Stays null until all four sources have emitted at least once, because combine waits for
        // each of them.
        settingsState = combine(
            appRepository.weatherFlow,
            MappedFlow(appRepository.barometerRepository.preferences.lastSyncTime(), 1),
            preferences.settingsFlow(),
            MappingFlow(3, preferences.dataStore.data)
        ) { weather, lastSync, settings, data ->
            buildSettingsState(this@TrackerViewModel, weather, lastSync, settings, data)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

        // The non-null placeholder with empty forecast lists lets collectors render before the
        // first real value arrives.
        unitState = ForecastUiFlow(
            4,
            combine(
                appRepository.altitudeFlow,
                appRepository.weatherFlow,
                preferences.settingsFlow(),
                MappingFlow(1, preferences.dataStore.data)
            ) { altitude, weather, settings, data ->
                buildForecastState(this@TrackerViewModel, altitude, weather, settings, data)
            }
        ).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            PressureForecastUi(null, null, null, ForecastData(emptyList(), ""), ForecastData(emptyList(), ""))
        )

        alertState = combine(
            appRepository.updateFlow,
            preferences.observeUserId(),
            preferences.observeAccessToken(),
            MappingFlow(6, preferences.dataStore.data)
        ) { update, userId, accessToken, data ->
            buildAlertState(this@TrackerViewModel, update, userId, accessToken, data)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

        // Values reach UnitsUi in source order: settings, access token, user id. The lambda names
        // do not follow that order.
        combinedState = combine(
            preferences.settingsFlow(),
            preferences.observeAccessToken(),
            preferences.observeUserId()
        ) { pressure, measurement, temperature ->
            UnitsUi(pressure, measurement, temperature)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = UnitsUi(PressureUnit.HPA, MeasurementUnit.METRIC, TemperatureUnit.CELSIUS)
        )

        // This job runs only while EventWrapper reports disabled. It is cancelled with
        // viewModelScope when the ViewModel is cleared.
        if (!app.core.event.EventWrapper.isEnabled()) {
            viewModelScope.launch {
                awaitCoroutine(this@TrackerViewModel)
            }
        }
    }
}
