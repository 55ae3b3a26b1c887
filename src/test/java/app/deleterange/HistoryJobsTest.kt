/*
 * Runs the history screens' view models, built by HistoryProgram, over measurements saved through
 * the repository. It checks the pages, figures, comparisons and locks those view models publish.
 * Before each test a fresh program is opened, every ad product's purchase flag is cleared and the
 * units are set to hPa and metric. After each test the program closes its database and stops the
 * app. A view model picks its page from saved-state arguments: weeks_ahead, months_ahead or a date
 * range. The page helper waits for the first Content state that meets the test's condition.
 */
package app.deleterange

import app.ads.internal.booleanPrefKey
import app.barometer.ui.ClientFactory
import app.billing.AdsPolicy
import app.chart2.HistoryDataType
import app.di.ComponentApp
import app.ui.model.BarometricDataUI
import app.units.MeasurementUnit
import app.units.PressureUnit
import app.util.startOfMonth
import app.util.startOfWeek
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The history's jobs through its view models, on measurements saved as the program saves them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class HistoryJobsTest {
    /**
     * Created anew in open() for every test, so no database or settings carry over between tests.
     */
    private lateinit var program: HistoryProgram
    /**
     * The start of the current week in millis; saves at plus some hours fall in this week, and a
     * save at minus 24 hours falls in the week before.
     */
    private val weekStart = Date().startOfWeek
    private val hour = TimeUnit.HOURS.toMillis(1)

    @Before
    fun open() {
        // As App starts it (the store's first-run migration over); unpaid: no purchase is stored.
        program = HistoryProgram()
        ClientFactory.createServiceConnection().edit { AdsPolicy.productIds.forEach { put(booleanPrefKey(it), null) } }
        // @Before cannot suspend, so the settings writes block here; they finish before any view
        // model is created and reads the units.
        runBlocking {
            // The user picks hPa and metres.
            program.settings.setPressureUnit(PressureUnit.HPA)
            program.settings.setMeasurementSystem(MeasurementUnit.METRIC)
        }
    }

    @After
    fun close() = program.close()

    /**
     * first() skips loading states and any Content page that fails `until`, so the cast to Content
     * holds for what it returns; after 5 s without such a page the test fails.
     */
    private suspend fun HistoryViewModel.page(until: (BarometricDataUI) -> Boolean): BarometricDataUI =
        withTimeout(5_000) { (pageState.first { it is Content && until(it.data) } as Content).data }

    @Test
    fun weekPagesShowTheirMeasurementsAndFigures() = runBlocking {
        // Saved out of time order; the page is expected to list them by time (hours 1, 2 and 3
        // after the week's start), which is why 1020 comes second.
        program.save(weekStart + hour, 1010f)
        program.save(weekStart + 3 * hour, 1015f)
        program.save(weekStart + 2 * hour, 1020f)
        program.save(weekStart - 24 * hour, 990f)

        val thisWeek = program.historyViewModel("weeks_ahead" to 0).page { it.listData.size == 3 }
        assertEquals("This week", thisWeek.week)
        assertEquals(listOf("1010.00 hPa", "1020.00 hPa", "1015.00 hPa"), thisWeek.listData.map { it.value })
        // Max, min and average: (1010 + 1020 + 1015) / 3 = 1015.
        assertEquals(listOf("1020.00 hPa", "1010.00 hPa", "1015.00 hPa"), listOf(thisWeek.max, thisWeek.min, thisWeek.avg))
        // The notes come from HistoryProgram.save, which stores "note" followed by the hPa value.
        assertEquals(listOf("note 1010.0", "note 1020.0", "note 1015.0"), thisWeek.listData.map { it.notes })
        assertEquals(3, thisWeek.chartEntries.size)
        // One page back: the week before.
        val lastWeek = program.historyViewModel("weeks_ahead" to -1).page { it.listData.isNotEmpty() }
        assertEquals(listOf("990.00 hPa"), lastWeek.listData.map { it.value })
    }

    @Test
    fun monthAndDateRangePagesShowTheirMeasurementsAndFigures() = runBlocking {
        val monthStart = Date().startOfMonth
        program.save(monthStart + hour, 1010f)
        program.save(monthStart + 2 * hour, 1020f)
        program.save(monthStart - hour, 990f)

        // As the month pager hands its pages on: this month, then the one before (offset -1).
        val thisMonth = program.historyViewModel("weeks_ahead" to null, "months_ahead" to 0).page { it.listData.isNotEmpty() }
        assertEquals(listOf("1010.00 hPa", "1020.00 hPa"), thisMonth.listData.map { it.value })
        // Over the two readings of this month: max 1020, min 1010, average (1010 + 1020) / 2 =
        // 1015.
        assertEquals(listOf("1020.00 hPa", "1010.00 hPa", "1015.00 hPa"), listOf(thisMonth.max, thisMonth.min, thisMonth.avg))
        val lastMonth = program.historyViewModel("weeks_ahead" to null, "months_ahead" to -1).page { it.listData.isNotEmpty() }
        assertEquals(listOf("990.00 hPa"), lastMonth.listData.map { it.value })

        // A chosen date range: one page with the range's bounds.
        val range = program.historyViewModel(
            "weeks_ahead" to 0, "months_ahead" to null,
            "date_range_start" to monthStart - 2 * hour, "date_range_end" to monthStart + hour,
        ).page { it.listData.isNotEmpty() }
        // The range runs from 2 hours before the month's start to 1 hour after it, so it takes 990
        // (at minus 1 hour) and 1010, which lies exactly on its end; 1020 lies outside. Average
        // (990 + 1010) / 2 = 1000. weeks_ahead 0 is also passed, yet the range is expected to
        // decide the page.
        assertEquals(listOf("990.00 hPa", "1010.00 hPa"), range.listData.map { it.value })
        assertEquals(listOf("1010.00 hPa", "990.00 hPa", "1000.00 hPa"), listOf(range.max, range.min, range.avg))
        assertEquals(true, range.isCustomDateRange)
    }

    @Test
    fun theDataTypeChangesWhatThePageShows() = runBlocking {
        program.save(weekStart + hour, 1000f, elevation = 120f)
        program.save(weekStart + 2 * hour, 1001f, elevation = 80f)
        val model = program.historyViewModel("weeks_ahead" to 0)
        model.page { it.listData.size == 2 }
        // After the switch, the page waited for below shows the elevations in metres instead of
        // the pressures; the maximum is 120.
        model.emitEntry(HistoryDataType.ALTITUDE)
        val page = model.page { it.dataType == HistoryDataType.ALTITUDE }
        assertEquals(listOf("120 m AMSL", "80 m AMSL"), page.listData.map { it.value })
        assertEquals("120 m AMSL", page.max)
    }

    @Test
    fun aRowIsDeleted() = runBlocking {
        program.save(weekStart + hour, 1010f)
        program.save(weekStart + 2 * hour, 1020f)
        val model = program.historyViewModel("weeks_ahead" to 0)
        val row = model.page { it.listData.size == 2 }.listData.first()
        // The first row listed is the 1010 reading, so only the 1020 row is expected to remain.
        model.removeBefore(row.id)
        assertEquals(listOf("1020.00 hPa"), model.page { it.listData.size == 1 }.listData.map { it.value })
    }

    @Test
    fun weeksAreComparedWithTheChosenReference() = runBlocking {
        program.save(weekStart + hour, 1015f)
        program.save(weekStart - 24 * hour, 1010f)
        // In the unit the user has chosen.
        program.settings.setPressureUnit(PressureUnit.INHG)
        val model = program.pressureViewModel()
        // true here and false in the month test select week rows and month rows, as the two tests'
        // expectations show.
        ComparisonEmitter(model, true).emitComparisons()
        val (thisWeek, lastWeek) = model.items.value.data
        // This week is the reference; the week before is 5 hPa lower.
        assertEquals(listOf(true, false), listOf(thisWeek.isCompareItem, lastWeek.isCompareItem))
        assertEquals(null, thisWeek.maxTrend)
        assertEquals(listOf("29.97", " (-0.15)"), listOf(thisWeek.maxValue, lastWeek.maxTrend!!.description))

        // Tapping the week before makes it the reference, so the trends are taken against it: this
        // week now reads +0.15 and the new reference has no trend.
        ItemTapUpdater(lastWeek, model).update()
        val (first, second) = model.items.value.data
        assertEquals(listOf(false, true), listOf(first.isCompareItem, second.isCompareItem))
        assertEquals(" (+0.15)", first.maxTrend!!.description)
        assertEquals(null, second.maxTrend)

        // Switching only the first row off leaves the second on.
        CheckedChangeUpdater(first, false, model).update()
        assertEquals(listOf(false, true), model.items.value.data.map { it.isOn })
    }

    @Test
    fun monthsAreComparedWithTheFirstMonth() = runBlocking {
        val monthStart = Date().startOfMonth
        program.save(monthStart + hour, 1015f)
        program.save(monthStart - 24 * hour, 1010f)
        val model = program.pressureViewModel()
        ComparisonEmitter(model, false).emitComparisons()
        val (lastMonth, thisMonth) = model.items.value.data
        // Last month is the reference; this month is 5 hPa higher.
        assertEquals(listOf(true, false), listOf(lastMonth.isCompareItem, thisMonth.isCompareItem))
        // The unit is still hPa from open(), so the 5 hPa gap reads as +5.00.
        assertEquals(listOf(null, " (+5.00)"), listOf(lastMonth.maxTrend, thisMonth.maxTrend?.description))
    }

    @Test
    fun otherWeeksAreLockedForAnUnpaidUser() = runBlocking {
        program.save(weekStart + hour, 1010f)
        program.save(weekStart - 24 * hour, 990f)
        assertEquals(false, program.historyViewModel("weeks_ahead" to 0).page { it.listData.isNotEmpty() }.isLocked)
        // Only the current week is expected to be open for a user without a purchase; the week
        // before is locked.
        assertEquals(true, program.historyViewModel("weeks_ahead" to -1).page { it.listData.isNotEmpty() }.isLocked)
    }
}
