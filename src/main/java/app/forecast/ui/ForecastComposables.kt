/*
 * Renders a pressure forecast. ForecastDialog, while visible, opens a fully expanded modal bottom
 * sheet whose body is ForecastContent. ForecastContent puts a title above ForecastChart, turning
 * the forecast data into sea-level or ground pressure entries according to isMsl. It bounds the
 * chart by the times of the first and last entries. Units and the formatter pass through both
 * composables unchanged, and the dialog closes only when the caller's onDismiss sets visible to
 * false.
 */
package app.forecast.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.altimeter.ui.UnitFormatter
import app.lifecycle.OnLifecycleEvent
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import app.weather.ui.ForecastData
import app.weather.ui.toPressureEntries
import app.chart.ForecastChart
import com.telvilor.coreui.R

/**
 * Forecast heading followed by the chart of the forecast entries.
 */
@Composable
fun ForecastContent(
    isMsl: Boolean,
    data: ForecastData,
    pressureUnit: PressureUnit,
    measurementUnit: MeasurementUnit,
    temperatureUnit: TemperatureUnit,
    display: UnitFormatter,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title puts the data label in parentheses after the localized heading text.
        Text(
            text = "${stringResource(R.string.pressure_forecast_next_days)} (${data.label})",
            modifier = Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
        // The points are of the sea-level or the ground type, as the screen's.
        val forecastEntries = data.toPressureEntries(isMsl)
        // The chart spans from the first to the last entry of the data, falling back to now
        val betweenMinMillis = data.entries.firstOrNull()?.time ?: System.currentTimeMillis()
        // With no entries both bounds are the current time, giving a zero-width span; with one
        // entry min equals max. The two clock reads can differ by a millisecond or so.
        val betweenMaxMillis = data.entries.lastOrNull()?.time ?: System.currentTimeMillis()

        // Arguments are positional, so their order must match ForecastChart's parameters. The
        // no-op callback is remembered so the chart gets the same lambda instance on every
        // recomposition.
        ForecastChart(
            forecastEntries,
            betweenMinMillis,
            betweenMaxMillis,
            false,
            display,
            pressureUnit,
            measurementUnit,
            temperatureUnit,
            remember { { _: Any? -> } },
            Modifier.height(360.dp),
            true,
        )
    }
}

/**
 * Forecast shown in a modal bottom sheet while [visible] is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ForecastDialog(
    visible: Boolean,
    isMsl: Boolean,
    data: ForecastData,
    pressureUnit: PressureUnit,
    measurementUnit: MeasurementUnit,
    temperatureUnit: TemperatureUnit,
    display: UnitFormatter,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because this returns before any remember call, the sheet state is dropped when visible
    // becomes false and created fresh the next time the sheet is shown.
    if (!visible) return

    val lifecycleOwner = LocalLifecycleOwner.current
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet does not hide itself on dismissal; onDismiss must set visible to false.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        ForecastContent(
            isMsl = isMsl,
            data = data,
            pressureUnit = pressureUnit,
            measurementUnit = measurementUnit,
            temperatureUnit = temperatureUnit,
            display = display,
        )
    }
    // Keyed on the lifecycle owner, the no-op handler is recreated only when the owner changes; it
    // ignores both of its arguments.
    val onLifecycleEvent = remember(lifecycleOwner) { { _: Any?, _: Any? -> } }
    OnLifecycleEvent(onLifecycleEvent)
}
