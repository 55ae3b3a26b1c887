/*
 * Fills a scaffold's body: invoke wraps NavGraphContent in AppSurface and hands it the scaffold's
 * inner padding. Every value given to the constructor is passed along unchanged, with
 * unitFormatter passed under the name formatter.
 */
package app.deleterange

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.altimeter.ui.UnitFormatter
import app.chart2.HistoryDataType
import app.layout.AppSurface
import app.ui.model.DateRangeUI
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import app.navigation.ScreenOpener

class ScaffoldContent(
    private val modifier: Modifier,
    private val dateRange: DateRangeUI?,
    private val label: String,
    private val enabled: Boolean,
    private val weeks: List<Int>,
    private val months: List<Int>,
    private val type: HistoryDataType,
    private val unitFormatter: UnitFormatter,
    private val pressureUnit: PressureUnit,
    private val measurementUnit: MeasurementUnit,
    private val temperatureUnit: TemperatureUnit,
    private val onSelect: (Any?) -> Unit,
    private val onDismiss: () -> Unit,
    private val onAction: (Any?) -> Unit,
    private val screenOpener: ScreenOpener,
    private val onItemClick: (PermissionAction) -> Unit,
    private val onDone: () -> Unit
){
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        AppSurface(null, 0L, 0L) {
            // NavGraphContent is built with named arguments and then invoked at once inside the
            // surface, so a new instance is made on every composition of this block.
            NavGraphContent(
                modifier = modifier,
                innerPadding = innerPadding,
                dateRange = dateRange,
                label = label,
                enabled = enabled,
                weeks = weeks,
                months = months,
                type = type,
                formatter = unitFormatter,
                pressureUnit = pressureUnit,
                measurementUnit = measurementUnit,
                temperatureUnit = temperatureUnit,
                onSelect = onSelect,
                onDismiss = onDismiss,
                onAction = onAction,
                screenOpener = screenOpener,
                onItemClick = onItemClick,
                onDone = onDone
            )()
        }
    }
}
