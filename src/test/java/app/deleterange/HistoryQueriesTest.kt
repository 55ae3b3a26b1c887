/*
 * Checks the repository's queries over stored measurements with a chosen default time zone. The
 * cases are a page query's bounds, which readings a range deletion selects, and the count of
 * calendar weeks back to a measurement. Each test sets the JVM default zone before opening a
 * HistoryProgram. The @After step closes the program, if one was opened, and restores the zone
 * that was saved when the test instance was created.
 */
package app.deleterange

import app.di.ComponentApp
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The history's queries on the stored measurements. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class HistoryQueriesTest {
    /**
     * Read when the instance is created, before any test changes the default zone.
     */
    private val saved = TimeZone.getDefault()
    /**
     * Nullable, so close() works for a test that fails before it opens a program.
     */
    private var program: HistoryProgram? = null

    @After
    fun close() {
        program?.close()
        TimeZone.setDefault(saved)
    }

    private fun open() = HistoryProgram().also { program = it }

    @Test
    fun pagesKeepTheirBoundsAndRangeDeletionTakesWhatLiesBetween() = runBlocking {
        val zone = ZoneId.of("Europe/Berlin")
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        val start = LocalDateTime.parse("2024-03-25T00:00").atZone(zone).toInstant().toEpochMilli()
        // The week from Monday 25 March to the last millisecond before Monday 1 April in Berlin
        // time, which the spring clock change makes an hour short.
        val end = LocalDateTime.parse("2024-04-01T00:00").atZone(zone).toInstant().toEpochMilli() - 1
        val program = open()
        val repository = program.repository
        // Six readings, one millisecond outside, on and inside each edge.
        listOf(start - 1, start, start + 1, end - 1, end, end + 1).forEach { program.save(it, 1013f) }

        // A page shows its first and its last millisecond (its query follows the user id, as
        // HistoryViewModel reads it).
        val page = withTimeout(5_000) {
            // flatMapLatest restarts the range query each time dataState emits; the first
            // non-empty result is taken.
            repository.dataState.flatMapLatest { repository.entriesBetween(Date(start), Date(end)) }.first { it.isNotEmpty() }
        }
        // The page keeps both edges (start and end) but none of the readings one millisecond
        // outside.
        assertEquals(listOf(start, start + 1, end - 1, end), page.map { it.date.time })
        // Deleting a range takes the measurements inside it, none outside.
        assertEquals(listOf(start + 1, end - 1), repository.getItemsInRange(Date(start), Date(end)).map { it.date.time })
    }

    @Test
    fun comparedWeeksCountCalendarWeeksAcrossAClockChange() = runBlocking {
        // A zone whose latest clock change moved the clocks on (an hour short week lies behind).
        val now = Instant.now()
        // Takes the first of the two zones whose latest clock change was a gap, meaning the clocks
        // moved forward.
        val zone = listOf("Europe/Berlin", "Australia/Sydney").map(ZoneId::of)
            .first { it.rules.previousTransition(now).isGap }
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        // Eight days before that change, so the shortened week lies between the reading and today.
        val before = zone.rules.previousTransition(now).instant.minus(8, ChronoUnit.DAYS)
        val program = open()
        program.save(before.toEpochMilli(), 1013f)

        val monday = { date: LocalDate -> date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)) }
        // The whole calendar weeks between this week's Monday and the Monday of the reading's day;
        // this is negative, since the reading lies in the past. getWeeksSinceItems must give this
        // same single value despite the hour missing from one week.
        val weeks = ChronoUnit.WEEKS.between(monday(LocalDate.now(zone)), monday(before.atZone(zone).toLocalDate())).toInt()
        assertEquals(listOf(weeks), program.repository.getWeeksSinceItems())
    }
}
