/*
 * Supplies the column content of the pressure forecast sheet: a Box whose background is painted by
 * the cached gradient draw block. The Box holds ForecastContent built from the stored forecast,
 * units and formatter. ForecastContent's changed mask is derived from the stored changed value.
 */
package com.quanoria.android.barometer.barometer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import format.ValueFormatter
import model.PressureForecast

class PressureForecastBottomSheetModalContent(
    private val isDarkTheme: Boolean,
    private val forecast: PressureForecast,
    private val pressureUnit: PressureUnit,
    private val measurementUnit: MeasurementUnit,
    private val temperatureUnit: TemperatureUnit,
    private val valueFormatter: ValueFormatter,
    private val changed: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, flags: Int) {
        // Skips only when the composer is skipping and the flags masked with 0x51 equal 16. So
        // flags 0x10 skip, while 0x11 or 0x50 run.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Box(
                modifier = Modifier.drawWithCache(PressureForecastBottomSheetDrawWithCache),
            ) {
                // Each term shifts the stored mask right by 3 and keeps one field, so bits 4 to 6
                // come only from the constant. For example, changed 0x10 yields 0x40042.
                // defaultFlags 64 sets only bit 6, the index of modifier, which is passed as null.
                ForecastContent(
                    isDarkTheme = isDarkTheme,
                    forecast = forecast,
                    pressureUnit = pressureUnit,
                    measurementUnit = measurementUnit,
                    temperatureUnit = temperatureUnit,
                    valueFormatter = valueFormatter,
                    modifier = null,
                    composer = composer,
                    changed = (changed shr 3 and 0xe) or 0x40040 or
                             (changed shr 3 and 0x380) or
                             (changed shr 3 and 0x1c00) or
                             (changed shr 3 and 0xe000),
                    defaultFlags = 64,
                )
            }
        }
    }
}
