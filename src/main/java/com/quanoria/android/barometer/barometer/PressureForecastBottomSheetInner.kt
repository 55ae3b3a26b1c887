/*
 * Captures the full argument set of a PressureForecastBottomSheet call, including its isExpanded
 * state and onDismiss callback, so the sheet can be composed again from just a Composer. Every
 * stored value is forwarded as is, modifier stays nullable, and only the changed mask is rebuilt.
 */
package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import format.ValueFormatter
import model.PressureForecast

class PressureForecastBottomSheetInner(
    private val isDarkTheme: Boolean,
    private val isExpanded: Boolean,
    private val forecast: PressureForecast,
    private val pressureUnit: PressureUnit,
    private val measurementUnit: MeasurementUnit,
    private val temperatureUnit: TemperatureUnit,
    private val valueFormatter: ValueFormatter,
    private val onDismiss: () -> Unit,
    private val modifier: Modifier?,
    private val changed: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The flags argument is not used. The stored changed mask gets its lowest bit set before
     * updateChangedFlags, so a stored 8 arrives as 9, and defaultFlags passes through untouched.
     */
    override fun invoke(composer: Composer, flags: Int) {
        PressureForecastBottomSheet(
            isDarkTheme = isDarkTheme,
            isExpanded = isExpanded,
            forecast = forecast,
            pressureUnit = pressureUnit,
            measurementUnit = measurementUnit,
            temperatureUnit = temperatureUnit,
            valueFormatter = valueFormatter,
            onDismiss = onDismiss,
            modifier = modifier,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            defaultFlags = defaultFlags,
        )
    }
}
