/*
 * Backs a weather statistics screen for one coordinate pair taken from saved navigation state. On
 * creation it fetches weather for that point once, formats whichever pressure, elevation,
 * temperature and boiling-point readings are present in the user's stored units, and publishes
 * them as a conditions card through cards. It then publishes the forecast-derived result through
 * selected. Separately, weatherFlow merges the three unit preference flows into one StateFlow of
 * units. onSave takes the current card's data and hands it to MeasurementSaver, which stores it
 * through storageRepository and reports through alerter.
 */
package app.ui.stats

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.altimeter.ui.Alerter
import app.altimeter.ui.UnitFormatter
import app.barometer.flow.SettingsRepository
import app.flow3.LocationProvider
import app.format.formatTemperature
import app.preferences.BarometerRepository
import app.ui.conditions.ConditionsCardsState
import app.ui.conditions.InitialUnits
import app.ui.conditions.WeatherCondition
import app.ui.conditions.buildCards
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import app.weather.WeatherRepository
import com.telvilor.coreui.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import weather.ui.WeatherConditionsListUI

@HiltViewModel
class WeatherViewModel @Inject constructor(
    private val repository: LocationProvider,
    weatherRepository: WeatherRepository,
    val storageRepository: BarometerRepository,
    val alerter: Alerter,
    val display: UnitFormatter,
    private val preferences: SettingsRepository,
    private val context: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * checkNotNull throws IllegalStateException when the key is absent, so the view model cannot
     * be created without both coordinates.
     */
    private val latitude: Double = checkNotNull(savedStateHandle["latitude"])
    private val longitude: Double = checkNotNull(savedStateHandle["longitude"])
    private var lastRefresh = 0L


    /**
     * combine emits only once all three preference flows have emitted. Until then, subscribers see
     * the hPa, metric and Celsius initial value. Upstream collection stays active for 5 seconds
     * after the last subscriber leaves.
     */
    val weatherFlow = combine(preferences.pressureUnitFlow, preferences.measurementUnitFlow, preferences.temperatureUnitFlow) { pressureUnit, measurementUnit, temperatureUnit ->
        InitialUnits(pressureUnit, measurementUnit, temperatureUnit)
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = InitialUnits(PressureUnit.HPA, MeasurementUnit.METRIC, TemperatureUnit.CELSIUS)
        )
    /**
     * Starts as Loading. It stays Loading if the weather fetch returns null.
     */
    private val cardsState = MutableStateFlow<StatsState>(Loading)

    /**
     * Null until the cards are built, and left null when the forecast is empty.
     */
    private val selectedState = MutableStateFlow<WeatherCondition?>(null)
    /**
     * Read-only views of the mutable flows, so only this class can emit new states.
     */
    val cards: StateFlow<StatsState> = cardsState
    val selected: StateFlow<WeatherCondition?> = selectedState


    init {
        viewModelScope.launch {
            // A null fetch result ends the coroutine early, leaving cards at Loading and selected
            // at null.
            val (item, loc) = repository.fetchWeather(latitude, longitude) ?: return@launch
            // The units are read once here, so a later preference change does not reformat the
            // already built list.
            val pressureUnit = preferences.getPressureUnit()
            val measurementUnit = preferences.getMeasurementUnit()
            val temperatureUnit = preferences.getTemperatureUnit()

            // Each reading adds an entry only when it is non-null. The order is MSL, ground,
            // elevation, temperature, boiling point, with missing ones skipped. An item with every
            // reading null gives an empty list.
            val list = buildList {
                item.seaLevelPressure?.let { msl ->
                    add(
                        WeatherConditionsListUI(
                            iconResId = R.drawable.ico_barometer_calibrate,
                            conditionTitle = context.getString(R.string.msl), additionalIcon = null, additionalIconRotation = null,
                            value = display.formatPressure(context, pressureUnit, msl).toString()
                        )
                    )
                }
                item.groundPressure?.let { ground ->
                    add(
                        WeatherConditionsListUI(
                            iconResId = R.drawable.ico_barometer_calibrate,
                            conditionTitle = context.getString(R.string.ground), additionalIcon = null, additionalIconRotation = null,
                            value = display.formatPressure(context, pressureUnit, ground).toString()
                        )
                    )
                }
                item.elevation?.let { elevation ->
                    add(
                        WeatherConditionsListUI(
                            iconResId = R.drawable.ic_nav_altimeter,
                            conditionTitle = context.getString(R.string.elevation), additionalIcon = null, additionalIconRotation = null,
                            value = display.formatAltitude(context, elevation, measurementUnit)
                        )
                    )
                }
                item.temperature?.let { t ->
                    add(
                        WeatherConditionsListUI(
                            iconResId = R.drawable.ico_temperature,
                            conditionTitle = context.getString(R.string.temperature), additionalIcon = null, additionalIconRotation = null,
                            value = display.formatTemperature(context, t, temperatureUnit, 24)
                        )
                    )
                }
                item.boilingPoint?.let { t ->
                    // Fahrenheit to Celsius
                    val celsius = (t - 32f) * (5f / 9f)
                    // The converted value is what goes to formatTemperature. For example, 212
                    // becomes (212 − 32) × 5/9 = 100.
                    add(
                        WeatherConditionsListUI(
                            iconResId = R.drawable.ic_boiling,
                            conditionTitle = context.getString(R.string.boiling_point), additionalIcon = null, additionalIconRotation = null,
                            value = display.formatTemperature(context, celsius, temperatureUnit, 8)
                        )
                    )
                }
            }


            // loc may be null, in which case the card's location is null through the safe call.
            val conditionsCard = ConditionsCardsState(
                location = loc?.displayName(),
                items = list,
                data = item
            )

            // The readings card is emitted before the forecast cards are built, so the screen can
            // show readings while selected is still null.
            cardsState.emit(BarometerFallbackBlock(conditionsCard))
            val list1 = item.forecast.let { value -> buildCards(value, true) }
            println("====== ehehehhe data $list1")
            // selected receives the result of buildCards on the item's forecast with the flag set
            // to true.
            selectedState.emit(item.forecast.let { value -> buildCards(value, true) })
        }
        
    }

    /** Saves the point's reading once its data is loaded. */
    fun onSave() {
        // Reads a snapshot of the current state, not a live subscription.
        val card = cardsState.value.settings
        // When the card holds no data yet, nothing is saved and no message is shown.
        val data = card.data ?: return
        // Saving runs in viewModelScope, so it is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch { MeasurementSaver(this@WeatherViewModel, data.toMeasurement(card.location)).save() }
    }

}
