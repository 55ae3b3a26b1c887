/*
 * Formats the last chart entry's value for its data type, writes it to valueText and replaces any
 * pending clear job with a new one. The text therefore disappears one second after the most recent
 * call rather than the first.
 */
package app.chart

import android.content.Context
import androidx.compose.runtime.MutableState
import app.altimeter.ui.DisplayUnit
import app.chart2.ChartEntry
import app.chart2.HistoryDataType
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import app.util.CoroutineScopeFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Update the overlay value text and schedule a clear after 1s.
 */
fun updateValueText(
    context: Context,
    display: DisplayUnit,
    pressureUnit: PressureUnit,
    measurementUnit: MeasurementUnit,
    temperatureUnit: TemperatureUnit,
    scope: CoroutineScope,
    lastEntry: MutableState<ChartEntry?>,
    clearJob: MutableState<Job?>,
    valueText: MutableState<String?>
) {
    // With no entry the function returns before touching the text or the pending job.
    val e = lastEntry.value ?: return
    // Cancelling first means a call within the second restarts the timer, so an older job cannot
    // clear newer text.
    clearJob.value?.cancel()
    val text = when (e.type) {
        // Pressure and sea-level pressure share the same pressure formatter and unit.
        HistoryDataType.PRESSURE -> display.formatPressureValue(e.value, pressureUnit)
        HistoryDataType.SEA_LEVEL_PRESSURE -> display.formatPressureValue(e.value, pressureUnit)
        HistoryDataType.ALTITUDE -> display.formatAltitudeValue(context, e.value, measurementUnit)
        HistoryDataType.TEMPERATURE -> CoroutineScopeFactory.formatTemperature(display, context, e.value, temperatureUnit)
    }
    valueText.value = text
    clearJob.value = scope.launch { clearTextAfterDelay(valueText) }
}
