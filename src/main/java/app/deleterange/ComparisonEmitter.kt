/*
 * Builds the pressure comparison list, with one row per week or month that has stored readings,
 * and publishes it through the view model's itemsFlow. The showAll flag chooses weekly offsets and
 * week spans; otherwise monthly offsets and month spans are used. Each offset becomes a start and
 * end time, the repository returns that span's readings, and ChartUtils turns their max, min and
 * average into labels with a trend against a reference row. The row at a fixed position is marked
 * as the compare item, and its values become that reference. After publishing a monthly list, the
 * reference row goes through ItemTapUpdater so the other rows get their trends.
 */
package app.deleterange

import app.ads.internal.ChartUtils
import app.chart2.ChartEntries
import app.chart2.HistoryDataType
import app.ui.model.ComparisonDataUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chart2.toChartEntries
import app.ui.model.ComparisonDataUIContainer
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoField
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue

class ComparisonEmitter(
    val viewModel: PressureViewModel,
    val showAll: Boolean
) {
    suspend fun emitComparisons() {
        // The mode is emitted before any loading, so refreshState changes before the new list
        // arrives.
        viewModel.refreshTrigger.emit(showAll)
        // The unit comes from preferences, as ItemTapUpdater reads it.
        val pressureUnit = viewModel.preferences.getPressureUnit()
        // Each entry is an offset from the current period: weeks when showAll is set, months
        // otherwise.
        val sortedItems = if (!showAll) viewModel.storageRepository.getMonthsSinceItems()
        else viewModel.storageRepository.getWeeksSinceItems()
        val itemsUI = arrayListOf<ComparisonDataUI>()
        // References for the delta labels, filled in from the compare row once it is built.
        var maxCompareValue: Float? = null
        var minCompareValue: Float? = null
        var avgCompareValue: Float? = null
        var colorIndex = 0
        // Number of periods added so far; unlike colorIndex it never wraps around
        var addedCount = 0
        // Counts down from the last index while the reversed list is read, so it equals each
        // entry's index in sortedItems.
        var monthIndex = sortedItems.size - 1
        sortedItems.reversed().forEach {
            // Both ends are epoch milliseconds in the system zone. Month offsets are used by
            // absolute value, so 2 and -2 both mean two months back.
            var startTime: Long
            var endTime: Long
            if (showAll) {
                // Week range: start of the week shifted by `it` weeks, ending one second before the next week
                val today = LocalDate.now()
                // DAY_OF_WEEK 1 is Monday, so this is the Monday of the current week: on a
                // Thursday it steps back three days, and on a Monday it stays.
                val startOfWeek = today
                    .with(
                        TemporalAdjusters.previousOrSame(
                            LocalDate.now().with(ChronoField.DAY_OF_WEEK, 1).getDayOfWeek()
                        )
                    )
                // An offset of -2 gives local midnight on the Monday two weeks earlier, and +1
                // gives next Monday.
                startTime = startOfWeek
                    .atStartOfDay(ZoneId.systemDefault())
                    .plusWeeks(if (it > 0) it.toLong() else 0)
                    .minusWeeks(if (it < 0) it.toLong().absoluteValue else 0)
                    .toInstant().toEpochMilli()
                // Days are added on the zoned time, so the span follows calendar days across a
                // daylight-saving change.
                val endOfWeek7DaysLater = Date(startTime)
                    .toInstant()
                    .atZone(ZoneId.systemDefault())
                    .plusDays(7)
                    .toInstant()
                    .toEpochMilli()
                // End is seven calendar days after start, minus one second, so Monday 00:00 ends at
                // Sunday 23:59:59.
                endTime = endOfWeek7DaysLater - 1000
            } else {
                // Month range: first day of the month `it` months back up to 23:59 of its last day
                startTime = LocalDate.now()
                    .withDayOfMonth(1)
                    .minusMonths(it.absoluteValue.toLong())
                    .atStartOfDay(ZoneId.systemDefault())
                    .toInstant()
                    .toEpochMilli()

                // Last day of the start month, for example the 30th in a 30-day month.
                val endLocalDate = Date(startTime)
                    .toInstant()
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate()
                    .with(TemporalAdjusters.lastDayOfMonth())

                // toLocalDate drops the added hours and minutes, so the time of day comes only
                // from the millisecond sum: midnight of the last day plus 86,340,000 ms.
                endTime = endLocalDate
                    .atStartOfDay()
                    .plusHours(23)
                    .plusMinutes(59)
                    .toLocalDate()
                    .atStartOfDay(ZoneId.systemDefault())
                    .toInstant()
                    .toEpochMilli() + TimeUnit.HOURS.toMillis(23) + TimeUnit.MINUTES.toMillis(59)

            }
            // An empty result adds no row, but monthIndex still moves on below.
            val items = viewModel.storageRepository.getItemsInRange(Date(startTime), Date(endTime))
            if (items.isNotEmpty()) {
                println("========= comparison ${monthIndex} ${sortedItems.size}")
                // Weekly, the reference is the first entry processed, the last in sortedItems.
                // Monthly, it is the last processed, the first in sortedItems. If that period has
                // no readings, no row is marked.
                val isCompareItem = if (showAll) monthIndex == sortedItems.size - 1 else monthIndex == 0
                // colorIndex wraps below, so colors repeat once every entry of comparisonColors
                // has been used.
                val color = comparisonColors[colorIndex]
                // Weekly, the first two rows actually added are switched on. Monthly, the rows at
                // positions 0 and 1 are switched on, even if one of them was skipped.
                val isOn = if (showAll) addedCount < 2 else monthIndex == 0 || monthIndex == 1
                // The reference values stay null until the compare row has been built, so rows
                // handled before it get a null reference here (monthly rows are compared below).
                val maxData =
                    ChartUtils.createDeltaLabel(
                        viewModel.context,
                        items.maxOf { it.`value` },
                        maxCompareValue,
                        viewModel.display,
                        pressureUnit
                    )
                val minData =
                    ChartUtils.createDeltaLabel(
                        viewModel.context,
                        items.minOf { it.`value` },
                        minCompareValue,
                        viewModel.display,
                        pressureUnit
                    )
                // Mean of all readings in the span, converted to Float for the label.
                val avgData =
                    if (items.isNotEmpty()) ChartUtils.createDeltaLabel(
                        viewModel.context,
                        items.map { it.`value` }.average().toFloat(),
                        avgCompareValue,
                        viewModel.display,
                        pressureUnit
                    ) else null

                val timePeriod =
                    "${viewModel.display.formatDate(3, startTime)} - ${
                        viewModel.display.formatDate(
                            3,
                            endTime
                        )
                    }"
                // The chart entries carry the same color and the same on and compare flags as the
                // row.
                val comparisonItem = ComparisonDataUI(
                    timePeriod = timePeriod,
                    noOfPoints = items.size,
                    chartEntries = ChartEntries(
                        items.toChartEntries(
                            HistoryDataType.MSL_PRESSURE
                        ),
                        color,
                        isOn,
                        isCompareItem
                    ),
                    max = maxData.value,
                    maxValue = maxData.description,
                    maxTrend = maxData.trend,
                    min = minData.value,
                    minValue = minData.description,
                    minTrend = minData.trend,
                    avg = avgData?.value ?: 0f,
                    average = if (avgData != null) avgData.description else "-",
                    averageTrend = avgData?.trend,
                    isOn = isOn,
                    isCompareItem = isCompareItem
                )
                println("========= comparison ${isCompareItem}")
                // These are stored only after the row is built, so the reference row's own labels
                // had no reference. A missing average falls back to 0f.
                if (isCompareItem) {
                    maxCompareValue = maxData.value
                    minCompareValue = minData.value
                    avgCompareValue = avgData?.value ?: 0f
                }
                itemsUI.add(comparisonItem)
                colorIndex++
                addedCount++
                if (colorIndex > comparisonColors.size - 1) {
                    colorIndex = 0
                }
            }
            monthIndex--
        }
        if (!showAll) {
            // Reversing restores sortedItems order and puts the monthly reference, at position 0,
            // first. Weekly lists stay in processed order, which also starts with the reference.
            itemsUI.reverse()
        }
        println("========= comparison emit ${itemsUI.size}")

        // The finished list is published on the main dispatcher.
        withContext(
            Dispatchers.Main,
        ) { viewModel.itemsFlow.emit(ComparisonDataUIContainer(itemsUI)) }
        // The monthly reference comes last in the loop, so the other rows are compared with it now,
        // as a tap on it does.
        if (!showAll) itemsUI.firstOrNull { it.isCompareItem }?.let { ItemTapUpdater(it, viewModel).update() }
    }
}
