/*
 * Wraps the forecast content in a box for modal display, passing every argument straight through.
 * Only the first event sink is forwarded; the second is always null here. The box's modifier draws
 * the content unchanged and adds nothing over it. Which unit applies to which value is decided
 * inside ForecastContent, not in this function.
 */
package app.forecast.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import app.altimeter.ui.UnitFormatter
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import app.weather.ui.ForecastData

@Composable
fun ForecastModal(
    isModal: Boolean,
    data: ForecastData,
    settings: PressureUnit,
    mode: MeasurementUnit,
    temperatureUnit: TemperatureUnit,
    eventSink: UnitFormatter
) {
    Box(modifier = Modifier.drawWithContent { drawContent() }) {
        // The second sink is null, so this wrapper offers ForecastContent no second event handler.
        ForecastContent(
            isModal = isModal,
            data = data,
            settings = settings,
            mode = mode,
            temperatureUnit = temperatureUnit,
            eventSink = eventSink,
            eventSink2 = null
        )
    }
}
