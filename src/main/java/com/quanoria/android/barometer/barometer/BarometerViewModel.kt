/*
 * Turns repository readings, forecasts and unit preferences into UI state for a pressure screen,
 * and handles the save, unit and calibration actions. The saved-state "type" picks the mode: 0
 * shows sea-level pressure and any other value shows station pressure, in both the reading and the
 * forecast. Each StateFlow combines upstream flows and stays null or at a default until they emit.
 * It keeps its sources alive for five seconds after the last subscriber leaves. Actions write
 * through the repositories inside viewModelScope, and the flows recompute from those writes.
 */
package com.quanoria.android.barometer.barometer

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.facebook.appevents.d_2
import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import com.quanoria.android.barometer.altimeter.R
import com.quanoria.android.barometer.barometer.model.PressureTrend
import com.tallelix.coreui.gauge.GaugeType

import debug.DebugUtils
import entity.StorageEntity
import gauge.GaugeData
import repository.AppRepository
import settings.BarometerLevel
import state.ChartData
import state.ChartPoint
import state.Forecast
import state.MeasurementData
import state.Units
import storage.StorageRepository
import ui.Alerter
import ui.UnitValueFormatter

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BarometerViewModel(
    private val storageRepository: StorageRepository,
    private val appRepository: AppRepository,
    private val preferences: BarometerLevel,
    private val alerter: Alerter,
    private val display: UnitValueFormatter,
    private val context: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read once at construction, and a missing key throws, so the screen must always be opened
     * with a "type" argument.
     */
    private val type: Int = savedStateHandle.get<Int>("type")
        ?: throw IllegalStateException("Required value was null.")

    /**
     * Becomes true after a completed save and is never reset here.
     */
    val isSaved = MutableStateFlow(false)

    /**
     * Re-emits whenever the reading, the calibration offset or either pressure unit changes, and
     * null means there is nothing to show yet.
     */
    val data: StateFlow<MeasurementData?> = combine(
        appRepository.reading,
        appRepository.calibrationOffset,
        preferences.pressureUnit,
        preferences.secondaryPressureUnit
    ) { reading, offset, pressureUnit, secondaryUnit ->
        if (reading == null) {
            return@combine null
        }

        val seaLevel = type == 0
        val pressure = reading.pressure
        val value = (if (seaLevel) reading.seaLevelPressure else pressure) ?: return@combine null
        // Even in sea-level mode the raw pressure must exist, because the calibrated value and
        // MeasurementData are built from it.
        if (pressure == null) {
            return@combine null
        }

        val primary = d_2.l(display, context, pressureUnit, value)
        val secondary = secondaryUnit?.let { d_2.l(display, context, it, value) }
        val locationLabel = reading.location?.label()
        // Only reported while a calibration offset is set
        val calibrated = offset?.let { pressure + it }

        // The gauge scales the hPa value into the selected unit and uses a fixed 955–1065 hPa
        // window expressed in that unit. For example, 1013.25 hPa in IN_HG gives 29.92 on a 28–32
        // scale. The when covers every PressureUnit, so a new unit needs a branch here.
        val gaugeData = when (pressureUnit) {
            PressureUnit.HPA, PressureUnit.MILLIBAR -> GaugeData(
                GaugeType.BAROMETER,
                955.0f,
                1065.0f,
                false,
                value
            )

            PressureUnit.KPA -> GaugeData(
                GaugeType.BAROMETER,
                95.5f,
                106.5f,
                false,
                value * 0.1f
            )

            PressureUnit.MM_HG -> GaugeData(
                GaugeType.BAROMETER,
                720.0f,
                800.0f,
                false,
                value * 0.75f
            )

            PressureUnit.BAR -> GaugeData(
                GaugeType.BAROMETER,
                0.955f,
                1.065f,
                true,
                value * 0.001f
            )

            PressureUnit.PSI -> GaugeData(
                GaugeType.BAROMETER,
                13.5f,
                15.5f,
                true,
                value * 0.01450377f
            )

            PressureUnit.IN_HG -> GaugeData(
                GaugeType.BAROMETER,
                28.0f,
                32.0f,
                true,
                value * 0.02952998f
            )
        }

        return@combine MeasurementData(
            primary,
            secondary,
            pressure,
            calibrated,
            gaugeData,
            locationLabel
        )
    }.stateIn(
        initialValue = null,
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000)
    )

    /**
     * Yields the trend, its texts and two chart series. mapNotNull drops null results, so a
     * missing forecast or reading keeps the last Forecast instead of clearing it.
     */
    val forecast: StateFlow<Forecast> =
        combine(
            appRepository.forecast,
            appRepository.reading,
            preferences.pressureUnit
        ) { forecast, reading, pressureUnit ->
            if (forecast == null || reading == null) {
                return@combine null
            }
            // The trend is always judged on sea-level pressure, even when type selects station
            // pressure, so a reading without a sea-level value produces nothing.
            val current = reading.seaLevelPressure ?: return@combine null

            val seaLevel = type == 0
            // forecast.first holds the upcoming points and forecast.second the past ones, and only
            // the first upcoming point sets the trend.
            val next = forecast.first.firstOrNull()

            val trend: PressureTrend?
            val description: String?

            if (next != null) {
                // Comparing two-decimal strings treats values that round alike as equal. For
                // example, 1013.254 and 1013.249 both become "1013.25", giving STEADY.
                val currentValue = String.format("%.2f", current)
                val nextValue = String.format("%.2f", next.seaLevelPressure)

                trend = if (currentValue == nextValue) {
                    PressureTrend.STEADY
                } else if (current > next.seaLevelPressure) {
                    PressureTrend.FALLING
                } else {
                    PressureTrend.RISING
                }

                val trendText = when (trend) {
                    PressureTrend.STEADY -> R.string.pressure_will_stay_at
                    PressureTrend.RISING -> R.string.pressure_will_rise_to
                    PressureTrend.FALLING -> R.string.pressure_will_drop_to
                }.let { context.getString(it) }

                // The chosen string resource is a format pattern that receives the next point's
                // value, either sea-level or station pressure according to type.
                description = if (seaLevel) {
                    String.format(
                        trendText,
                        d_2.m(display, context, pressureUnit, next.seaLevelPressure)
                    )
                } else {
                    String.format(
                        trendText,
                        d_2.m(display, context, pressureUnit, next.pressure)
                    )
                }
            } else {
                // With no upcoming point the charts are still built, but the trend, its name and
                // the description stay null.
                trend = null
                description = null
            }

            val trendName = trend?.let {
                when (it) {
                    PressureTrend.STEADY -> R.string.steady
                    PressureTrend.RISING -> R.string.rising
                    PressureTrend.FALLING -> R.string.falling
                }.let { resId -> context.getString(resId) }
            }

            // Both series are labelled with the current unit's symbol and take sea-level or
            // station values according to type.
            val history = ChartData(
                display.unitSymbol(pressureUnit),
                forecast.second.map {
                    ChartPoint(it.time, if (seaLevel) it.seaLevelPressure else it.pressure)
                }
            )
            val upcoming = ChartData(
                display.unitSymbol(pressureUnit),
                forecast.first.map {
                    ChartPoint(it.time, if (seaLevel) it.seaLevelPressure else it.pressure)
                }
            )

            Forecast(trend, trendName, description, history, upcoming)
        }
            .mapNotNull { it }
            .stateIn(
                initialValue = Forecast(
                    null,
                    null,
                    null,
                    ChartData("", emptyList()),
                    ChartData("", emptyList()),
                ),
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000)
            )

    /**
     * The temperature unit is read once per temperature emission, so changing the unit alone does
     * not re-format the shown value until the next temperature arrives.
     */
    val temperature: StateFlow<String?> = appRepository.temperature
        .map { value ->
            display.formatTemperature(context, preferences.temperatureUnit.first(), value)
        }
        .stateIn(
            initialValue = null,
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000)
        )

    /**
     * Until the preferences emit, subscribers see the hPa, metric and Celsius defaults.
     */
    val units: StateFlow<Units> = combine(
        preferences.pressureUnit,
        preferences.measurementUnit,
        preferences.temperatureUnit
    ) { pressure, measurement, temperature -> Units(pressure, measurement, temperature) }
        .stateIn(
            initialValue = Units(
                PressureUnit.HPA,
                MeasurementUnit.METRIC,
                TemperatureUnit.CELSIUS
            ),
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000)
        )

    init {
        // When DebugUtils.canUseFirebase is false, the stored token is cleared each time this view
        // model is created.
        if (!DebugUtils.canUseFirebase) {
            viewModelScope.launch {
                preferences.setToken(null)
            }
        }
    }

    /**
     * The steps run in order within one coroutine, so isSaved and the message follow only after
     * save returns, and a throwing save skips both.
     */
    fun onSave(entity: StorageEntity) {
        viewModelScope.launch {
            storageRepository.save(entity)
            isSaved.emit(true)
            alerter.showMessage(R.string.measurement_saved)
        }
    }

    /**
     * Persisting the unit is enough, because data, forecast and units all observe
     * preferences.pressureUnit and recompute.
     */
    fun setUnit(pressureUnit: PressureUnit) {
        viewModelScope.launch {
            preferences.setPressureUnit(pressureUnit)
        }
    }

    /**
     * pressure is the user's entry in the current unit and currentPressure is the measured value
     * in hPa. A null entry does nothing.
     */
    fun onCalibration(pressure: Float?, currentPressure: Float) {
        if (pressure == null) {
            return
        }
        viewModelScope.launch {
            val unit = preferences.currentPressureUnit()
            // The entered value converted to hPa
            val pressureHpa = when (unit) {
                PressureUnit.HPA -> pressure
                PressureUnit.MILLIBAR -> pressure
                PressureUnit.BAR -> pressure * 1000.0f
                PressureUnit.KPA -> pressure * 10.0f
                PressureUnit.MM_HG -> pressure * 1.3332237f
                PressureUnit.PSI -> pressure * 68.94757f
                PressureUnit.IN_HG -> pressure * 33.8639f
            }

            // The offset is the entered value minus the measured value, both in hPa. For example,
            // 760 mmHg becomes 1013.25 hPa, and against a 1010 hPa reading the offset is 3.25,
            // which data then adds to each raw pressure.
            val difference = pressureHpa - currentPressure
            appRepository.setCalibrationOffset(difference)

            // The unit is read again for the confirmation text, which is built from the hPa figure
            // together with that unit.
            alerter.showText(
                context.getString(R.string.calibration_set) + " " +
                    d_2.m(display, context, preferences.currentPressureUnit(), pressureHpa)
            )
        }
    }

    /**
     * A null offset makes data stop reporting a calibrated value.
     */
    fun onClearCalibration() {
        viewModelScope.launch {
            appRepository.setCalibrationOffset(null)
            alerter.showMessage(R.string.calibration_cleared)
        }
    }
}
