/*
 * Composes one pager page of history. The page index picks an offset from weeks or months,
 * depending on showWeeks, and that offset, plus the optional date range, becomes both a view model
 * key and a bundle of arguments. The bundle goes in as creation extras to a HistoryViewModel
 * obtained from the current ViewModelStoreOwner. That view model and the unit settings are then
 * handed to HistoryComposables.renderHistoryState.
 */
package app.deleterange

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chart2.HistoryDataType
import app.di.createViewModelFactory
import app.ui.model.DateRangeUI
import app.altimeter.ui.UnitFormatter
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.units.TemperatureUnit
import app.navigation.ScreenOpener

class MonthPagerContent(
    private val showWeeks: Boolean,
    private val weeks: List<Int>,
    private val dateRange: DateRangeUI?,
    private val unitFormatter: UnitFormatter,
    private val type: HistoryDataType,
    private val pressureUnit: PressureUnit,
    private val measurementUnit: MeasurementUnit,
    private val temperatureUnit: TemperatureUnit,
    private val screenOpener: ScreenOpener,
    private val onAction: (Any?) -> Unit,
    private val months: List<Int>
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        if (showWeeks) {
            // page must be a valid index into weeks, or this throws; for example, weeks = [0, 1,
            // 2] allows pages 0 to 2.
            val weeksAhead = weeks[page]
            // The key picks which stored view model this page gets: with no range and weeksAhead =
            // 3 it is "3000000"; with a range it is the start and end millis joined by an
            // underscore.
            val key = if (dateRange != null) "${dateRange.startMillis}_${dateRange.endMillis}" else "${weeksAhead}000000"
            val args = if (dateRange != null) {
                // months_ahead is set to null explicitly so only the week offset is given; the
                // range bounds are added only when a range exists.
                bundleOf(
                    Pair("weeks_ahead", weeksAhead),
                    Pair("months_ahead", null),
                    Pair("date_range_start", dateRange.startMillis),
                    Pair("date_range_end", dateRange.endMillis)
                )
            } else {
                bundleOf(
                    Pair("weeks_ahead", weeksAhead),
                    Pair("months_ahead", null)
                )
            }
            // Composing outside any ViewModelStoreOwner stops here with an IllegalStateException.
            val owner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // The page arguments reach the view model as its default arguments
            val extras = MutableCreationExtras(
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            )
            extras[DEFAULT_ARGS_KEY] = args
            // A view model already stored under this key is returned as is, so these extras only
            // take effect when the key is first used.
            val viewModel = viewModel<HistoryViewModel>(
                viewModelStoreOwner = owner,
                key = key,
                factory = createViewModelFactory(owner),
                extras = extras
            )
            HistoryComposables.renderHistoryState(
                unitFormatter,
                type,
                pressureUnit,
                measurementUnit,
                temperatureUnit,
                screenOpener,
                onAction,
                null,
                viewModel
            )
        } else {
            val monthsAhead = months[page]
            // Month pages use keys such as "month_2" for monthsAhead = 2, and months must hold an
            // entry for every page index.
            val key = "month_$monthsAhead"
            val args = if (dateRange != null) {
                bundleOf(
                    Pair("weeks_ahead", null),
                    Pair("months_ahead", monthsAhead),
                    Pair("date_range_start", dateRange.startMillis),
                    Pair("date_range_end", dateRange.endMillis)
                )
            } else {
                bundleOf(
                    Pair("weeks_ahead", null),
                    Pair("months_ahead", monthsAhead)
                )
            }
            val owner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = MutableCreationExtras(
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            )
            extras[DEFAULT_ARGS_KEY] = args
            val viewModel = viewModel<HistoryViewModel>(
                viewModelStoreOwner = owner,
                key = key,
                factory = createViewModelFactory(owner),
                extras = extras
            )
            HistoryComposables.renderHistoryState(
                unitFormatter,
                type,
                pressureUnit,
                measurementUnit,
                temperatureUnit,
                screenOpener,
                onAction,
                null,
                viewModel
            )
        }
    }
}
