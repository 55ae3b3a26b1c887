/*
 * Holds the shared state for the comparison screen. The updater classes read the rows from items
 * and write them to itemsFlow. It also keeps a refresh flag and the current units. Dependencies
 * come in through Hilt injection and are exposed for those helpers.
 */
package app.deleterange

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.altimeter.ui.UnitFormatter
import app.barometer.flow.SettingsRepository
import app.preferences.BarometerRepository
import app.ui.model.ComparisonDataUIContainer
import app.ui.model.UnitsUI
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class PressureViewModel @Inject constructor(
    val storageRepository: BarometerRepository,
    val context: Context,
    val preferences: SettingsRepository,
    val display: UnitFormatter
) : ViewModel() {
    /**
     * Null until ComparisonEmitter first emits its showAll mode.
     */
    val refreshTrigger = MutableStateFlow<Boolean?>(null)
    val refreshState = refreshTrigger.stateIn(
        viewModelScope,
        dc.g0_2.a(2),
        null as Boolean?
    )

    /**
     * Combines the three unit preferences into one UnitsUI, starting with hPa, metric and Celsius
     * until the flows emit.
     */
    val settingsState = combine(
        preferences.pressureUnitFlow,
        preferences.measurementUnitFlow,
        preferences.temperatureUnitFlow,
        ::UnitsUI
    ).stateIn(viewModelScope,
        dc.g0_2.a(2), UnitsUI(PressureUnit.HPA, MeasurementUnit.METRIC, TemperatureUnit.CELSIUS))

    val itemsFlow = MutableStateFlow(ComparisonDataUIContainer(emptyList()))
    /**
     * Read-only view of itemsFlow, used by readers such as ItemTapUpdater.
     */
    val items: StateFlow<ComparisonDataUIContainer> = itemsFlow
}
