/*
 * Feeds WeatherScreen through a single StateFlow that merges the repository's barometer and
 * weather flows. Each pair of latest values is turned into a screen state by buildWeatherState,
 * using the context, formatter and preferences. The flow starts at LevelNotification and collects
 * upstream only while the UI is subscribed.
 */
package weather.ui2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.weather3.WidgetUpdater
import app.barometer.flow.SettingsRepository
import app.altimeter.ui.Alerter
import app.altimeter.ui.UnitFormatter

@HiltViewModel
class WeatherViewModel @Inject constructor(
    repository: WidgetUpdater,
    preferences: SettingsRepository,
    unitFormatter: UnitFormatter?,
    alerter: Alerter,
    @ApplicationContext private val context: Context
): ViewModel() {

    private val errorMessage = MutableStateFlow<String?>(null)

    /**
     * combine emits only once both flows have produced a value, then again whenever either one
     * changes, each time pairing it with the other's latest value; the 5000 ms window keeps
     * upstream running briefly after the last collector leaves, so a short gap does not restart
     * it.
     */
    val state: StateFlow<HigherLowerNotification> =
        combine(repository.barometerFlow, repository.weatherFlow) { barometer, weather ->
            buildWeatherState(
                context,
                unitFormatter,
                preferences,
                barometer,
                weather
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = LevelNotification
        )

}
