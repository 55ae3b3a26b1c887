package app.deleterange

import android.content.Context
import app.altimeter.ui.UnitFormatter
import app.barometer.flow.SettingsRepository
import app.chart2.HistoryDataType
import app.model.BarometricData

/**
 * State of one history page: EmptyChartState until its data is built, then Content.
 */
sealed interface ScreenState

object EmptyChartState : ScreenState

/**
 * Builds the page state of the readings between start and end for the data type; selectedId marks
 * the selected row.
 */
suspend fun createChartState(
    dataType: HistoryDataType,
    selectedId: Long?,
    readings: List<BarometricData>,
    rangeStart: Long?,
    weeksAhead: Int?,
    rangeEnd: Long?,
    start: Long,
    end: Long,
    context: Context,
    formatter: UnitFormatter,
    preferences: SettingsRepository,
    isWeek: Boolean,
): ScreenState = HistoryChartBuilder(
    rangeStart, weeksAhead, rangeEnd, start, end, context, formatter, preferences, isWeek
)(dataType, selectedId, readings)
