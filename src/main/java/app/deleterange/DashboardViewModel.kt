/*
 * Holds the dashboard's UI state as flows. Mutable selections (data type, search text, week or
 * month mode, custom date range) are exposed through read-only views, the units are combined into
 * one value, and the week and month entry lists are rebuilt whenever the repository's data state
 * emits. Each derived flow is shared in viewModelScope with WhileSubscribed(5000), so upstream
 * collection stops five seconds after the last subscriber leaves and restarts on the next one. The
 * mutable flows are public, so callers such as WeekModeToggler write them directly.
 */
package app.deleterange

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.altimeter.ui.Alerter
import app.altimeter.ui.UnitFormatter
import app.barometer.flow.SettingsRepository
import app.chart2.HistoryDataType
import app.alerts.AlertManager
import app.preferences.BarometerRepository
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import app.ui.model.UnitsUI
import app.ui.model.DateRangeUI
import app.util.startOfMonth
import app.util.startOfWeek
import app.weather3.WidgetUpdater
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class DashboardViewModel @Inject constructor(
    val storageRepository: BarometerRepository,
    val alerter: Alerter,
    val preferences: SettingsRepository,
    val locations: AlertManager,
    val appRepository: WidgetUpdater,
    val formatter: UnitFormatter,
    @ApplicationContext val context: Context,
) : ViewModel() {

    /**
     * Selected history data type, read by the UI through pressureTypeState.
     */
    val pressureState = MutableStateFlow(HistoryDataType.MSL_PRESSURE)
    val searchQuery = MutableStateFlow("")

    /**
     * True selects weeks, false selects months; WeekModeToggler flips it.
     */
    val weekMode = MutableStateFlow(true)
    /**
     * The same flow as weekMode, typed as StateFlow so readers through this property cannot assign
     * it.
     */
    val weekModeState: StateFlow<Boolean> = weekMode
    /**
     * Emits a new UnitsUI once all three unit flows have emitted, and again each time any of them
     * changes; until then subscribers see hPa, metric and Celsius.
     */
    val summary = combine(
        preferences.pressureUnitFlow,
        preferences.measurementUnitFlow,
        preferences.temperatureUnitFlow
    ) { pressure, measurement, temperature -> UnitsUI(pressure, measurement, temperature) }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), UnitsUI(
            PressureUnit.HPA, MeasurementUnit.METRIC, TemperatureUnit.CELSIUS
        )
    )

    /**
     * Null means that no custom date range is selected.
     */
    val selectedEntry = MutableStateFlow<DateRangeUI?>(null)
    /**
     * Read-only view of selectedEntry.
     */
    val selectedEntryState: StateFlow<DateRangeUI?> = selectedEntry

    // the start of the week is taken once, when the view model is created; the entries are the
    // offsets of the weeks that hold measurements, the pages of the week pager
    val weekEntries = Date().startOfWeek.let { weekStart ->
        storageRepository.dataState
            .flatMapLatest { storageRepository.previousWeekTotal(it) }
            .map { it.filteredByWeek(weekStart) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    }

    // the start of the month is taken once, when the view model is created
    val monthEntries = Date().startOfMonth.let { monthStart ->
        storageRepository.dataState
            .flatMapLatest { storageRepository.previousMonthTotal(it) }
            .map { it.filteredByMonth(monthStart) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    }

    val searchQueryState: StateFlow<String> = searchQuery
    val pressureTypeState: StateFlow<HistoryDataType> = pressureState
}
