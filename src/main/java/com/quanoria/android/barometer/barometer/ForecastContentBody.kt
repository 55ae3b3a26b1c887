/*
 * Holds every argument of one ForecastContent call so the same call can be made again later with
 * only a Composer. Invoke forwards each stored value unchanged and rebuilds only the changed mask.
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

class ForecastContentBody(
    private val isDarkTheme: Boolean,
    private val forecast: PressureForecast,
    private val pressureUnit: PressureUnit,
    private val measurementUnit: MeasurementUnit,
    private val temperatureUnit: TemperatureUnit,
    private val valueFormatter: ValueFormatter,
    private val modifier: Modifier?,
    private val changed: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming flags are not read. The stored changed mask gets its lowest bit set, which
     * Compose reads as a request to run rather than skip. For example, a stored 0x24 reaches
     * updateChangedFlags as 0x25.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ForecastContent(
            isDarkTheme = isDarkTheme,
            forecast = forecast,
            pressureUnit = pressureUnit,
            measurementUnit = measurementUnit,
            temperatureUnit = temperatureUnit,
            valueFormatter = valueFormatter,
            modifier = modifier,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            defaultFlags = defaultFlags,
        )
    }
}
