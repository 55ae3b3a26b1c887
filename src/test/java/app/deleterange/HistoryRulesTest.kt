package app.deleterange

import androidx.compose.ui.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.ads.internal.ChartUtils
import app.altimeter.ui.UnitFormatter
import app.chart2.ChartEntries
import app.model.BarometricData
import app.ui.model.ComparisonDataUI
import app.units.PressureUnit
import app.ui.model.RangeState
import app.ui.model.ThisMonth
import app.ui.model.ThisWeek
import app.ui.model.endMillis
import app.ui.model.startMillis
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Tests the history rules that need no database, with Europe/Berlin as the default zone. It covers
 * grouping readings into week and month offsets, keeping both edges of a range, the bounds of the
 * preset ranges, comparison delta labels, and switching every comparison series off. The zone is
 * saved and set before each test and restored after it. at() turns a local date-time in that zone
 * into epoch millis, so the fixed dates fall on the calendar the code under test sees.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HistoryRulesTest {
    private val zone = ZoneId.of("Europe/Berlin")
    private lateinit var saved: TimeZone

    @Before
    fun setZone() {
        saved = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
    }

    @After
    fun restoreZone() = TimeZone.setDefault(saved)

    private fun at(text: String) = LocalDateTime.parse(text).atZone(zone).toInstant().toEpochMilli()

    /**
     * The reading's id and date are both set from the same millis.
     */
    private fun reading(millis: Long) =
        BarometricData(millis, Date(millis), 1013f, null, 0.0, 0.0, 0f, 15f, null, false, null, null, null, null)

    @Test
    fun weeksAreCalendarWeeksAcrossTheSpringChange() {
        // 31 March 2024 moves the clocks on, so the week before is an hour short of 7 days.
        val thisWeek = at("2024-04-01T00:00")
        val readings = listOf("2024-03-24T23:59", "2024-03-25T00:00", "2024-03-31T23:30", "2024-04-01T00:00", "2024-04-07T23:59")
            .map { reading(at(it)) }
        // 24 March 23:59 falls in the week of 18 March (-2); the two readings of 25 to 31 March
        // both give -1; 1 and 7 April give 0. Five readings yield three offsets, so each offset is
        // expected once, in ascending order.
        assertEquals(listOf(-2, -1, 0), readings.filteredByWeek(thisWeek))
    }

    @Test
    fun monthsCountBackOnTheCalendar() {
        val thisMonth = at("2024-04-01T00:00")
        val readings = listOf("2024-01-15T12:00", "2024-03-31T23:59", "2024-04-01T00:00").map { reading(at(it)) }
        // 15 January gives -3, 31 March 23:59 gives -1 and 1 April gives 0; February has no
        // reading and no offset in the result.
        assertEquals(listOf(-3, -1, 0), readings.filteredByMonth(thisMonth))
    }

    @Test
    fun rangeKeepsBothEdges() {
        val start = at("2024-03-25T00:00")
        // The last millisecond of the 23:59 minute on 31 March.
        val end = at("2024-03-31T23:59") + 59_999
        val readings = listOf(start - 1, start, end, end + 1).map { reading(it) }
        // Readings exactly on start and end are kept; the ones one millisecond outside are
        // dropped.
        assertEquals(listOf(start, end), readings.filteredByRange(Date(start), Date(end)).map { it.date.time })
    }

    @Test
    fun presetRangesEndJustBeforeTheNextPeriod() {
        val monday = LocalDate.now(zone).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        assertEquals(monday.atStartOfDay(zone).toInstant().toEpochMilli(), ThisWeek.startMillis())
        // The week runs from Monday 00:00 in Berlin time to one millisecond before the next
        // Monday.
        assertEquals(monday.plusWeeks(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1, ThisWeek.endMillis())
        val first = LocalDate.now(zone).withDayOfMonth(1)
        assertEquals(first.plusMonths(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1, ThisMonth.endMillis())
        // Picking a start by hand keeps the preset's end.
        val custom = RangeState(ThisWeek).withStart(5L)
        assertEquals(5L, custom.range.startMillis())
        assertEquals(ThisWeek.endMillis(), custom.range.endMillis())
        // A "To" day picked by hand (its UTC midnight) is kept whole, as History's own range keeps it.
        val day = LocalDate.of(2024, 12, 9).atStartOfDay(ZoneId.of("UTC")).toInstant().toEpochMilli()
        // 9 December 2024 00:00 UTC plus 86,400,000 ms minus 1 is 23:59:59.999 UTC of that same
        // day.
        assertEquals(day + 86_400_000L - 1, custom.withEnd(day).range.endMillis())
    }

    @Test
    fun comparisonFiguresAreDeltasToTheReference() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val display = UnitFormatter(context)
        // 1015 against the reference 1013: the value is shown as "1015.00" and the trend as the
        // +2.00 difference, in green; a value below the reference gets a red trend.
        val higher = ChartUtils.createDeltaLabel(context, 1015f, 1013f, display, PressureUnit.HPA)
        assertEquals("1015.00", higher.description)
        assertEquals(" (+2.00)", higher.trend!!.description)
        assertEquals(Color.Green, higher.trend!!.color)
        assertEquals(Color.Red, ChartUtils.createDeltaLabel(context, 1010f, 1013f, display, PressureUnit.HPA).trend!!.color)
        // The reference row itself has no trend.
        assertEquals(null, ChartUtils.createDeltaLabel(context, 1013f, null, display, PressureUnit.HPA).trend)
    }

    @Test
    fun selectNoneSwitchesEverySeriesOff() {
        // Three rows, all switched on, the first of them marking the reference.
        val rows = (1..3).map {
            ComparisonDataUI(timePeriod = "$it", noOfPoints = 1, chartEntries = ChartEntries(emptyList(), 0, true, false),
                max = 0f, maxValue = "", maxTrend = null, min = 0f, minValue = "", minTrend = null,
                avg = 0f, average = "", averageTrend = null, isOn = true, isCompareItem = it == 1)
        }
        val updated = ChartUtils.updateItemsFlag(rows, checked = false)
        assertEquals(rows.map { it.id }, updated.map { it.id })
        assertEquals(listOf(false, false, false), updated.map { it.isOn })
        // Every row keeps its id and order; each series is switched off and none is left locked.
        assertEquals(listOf(false, false, false), updated.map { it.chartEntries.isLocked })
    }
}
