/*
 * Keeps the same arguments as a PressureForecastBottomSheet call, exposed as public properties,
 * and repeats that call on invoke with the given Composer. The modifier, changed and defaultFlags
 * constructor values are copied into same-named properties in the class body rather than declared
 * in the constructor.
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

class PressureForecastBottomSheetOuter(
    val isDarkTheme: Boolean,
    val isExpanded: Boolean,
    val forecast: PressureForecast,
    val pressureUnit: PressureUnit,
    val measurementUnit: MeasurementUnit,
    val temperatureUnit: TemperatureUnit,
    val valueFormatter: ValueFormatter,
    val onDismiss: () -> Unit,
    modifier: Modifier?,
    changed: Int,
    defaultFlags: Int,
) : (Composer, Int) -> Unit {
    val modifier: Modifier? = modifier
    val changed: Int = changed
    val defaultFlags: Int = defaultFlags

    /**
     * The flags argument goes unused. The call reuses changed with its lowest bit set, so a stored
     * 6 becomes 7 before updateChangedFlags, while defaultFlags is passed as stored.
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
