/*
 * Stores every argument of one WeeksPager call so the call can be run again later with the same
 * values. invoke forwards them all unchanged, except that it uses the composer it is handed and
 * adjusts the two change masks.
 */
package com.quanoria.android.barometer.history

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import com.tallelix.coreui.chart.model.HistoryDataType
import formatter.ValueFormatter
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * The fields are fixed at construction and read on each invoke. `$changed` and `$changed1` are the
 * change bitmasks of the stored call, and `$default` is its default-parameter mask, which is
 * passed through as it is.
 */
internal class HistoryScreenWeeksPager4(
    private val `$pagerState`: PagerState,
    private val `$weeks`: List<*>,
    private val `$dataType`: HistoryDataType,
    private val `$chartState`: ValueFormatter,
    private val `$pressureUnit`: PressureUnit,
    private val `$measurementUnit`: MeasurementUnit,
    private val `$temperatureUnit`: TemperatureUnit,
    private val `$onWeekSelected`: (Any?) -> Unit,
    private val `$onPageChanged`: (Int) -> Unit,
    private val `$onRetry`: () -> Unit,
    private val `$modifier`: Modifier,
    private val `$changed`: Int,
    private val `$changed1`: Int,
    private val `$default`: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * `$force` is ignored. Only `$composer` comes from the current caller, and every other value
     * is the one stored at construction.
     */
    override operator fun invoke(
        `$composer`: Composer?,
        `$force`: Int,
    ) {
        // Only `$changed` gets bit 0 ORed in before updateChangedFlags, while `$changed1` goes
        // through updateChangedFlags untouched. For example, a stored `$changed` of 6 becomes 7
        // before the update.
        WeeksPager(
            `$pagerState` = `$pagerState`,
            `$weeks` = `$weeks`,
            `$dataType` = `$dataType`,
            `$chartState` = `$chartState`,
            `$pressureUnit` = `$pressureUnit`,
            `$measurementUnit` = `$measurementUnit`,
            `$temperatureUnit` = `$temperatureUnit`,
            `$onWeekSelected` = `$onWeekSelected`,
            `$onPageChanged` = `$onPageChanged`,
            `$onRetry` = `$onRetry`,
            `$modifier` = `$modifier`,
            `$composer` = `$composer`,
            // Lowest bit forces the restarted group to recompose
            `$changed` = updateChangedFlags(`$changed` or 1),
            `$changed1` = updateChangedFlags(`$changed1`),
            `$default` = `$default`,
        )
    }
}
