package app.deleterange

import app.model.BarometricData
import java.time.Instant
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Date

/**
 * The readings from start to end, both inclusive.
 */
fun List<BarometricData>.filteredByRange(start: Date, end: Date): List<BarometricData> =
    filter { it.date.time >= start.time && it.date.time <= end.time }

/**
 * The weeks that hold readings, as offsets from the week starting at weekStart (0 is that week,
 * -1 the week before), ascending. Weeks are counted on the calendar, so a daylight saving change
 * does not shift them.
 */
fun List<BarometricData>.filteredByWeek(weekStart: Long): List<Int> {
    val reference = Instant.ofEpochMilli(weekStart).atZone(ZoneId.systemDefault()).toLocalDate()
    return map {
        it.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            .with(TemporalAdjusters.previousOrSame(reference.dayOfWeek))
    }.distinct().map { ChronoUnit.WEEKS.between(reference, it).toInt() }.sorted()
}

/**
 * The months that hold readings, as offsets from the month of monthStart (0 is that month, -2 two
 * months before), ascending like the weeks.
 */
fun List<BarometricData>.filteredByMonth(monthStart: Long): List<Int> {
    val reference = YearMonth.from(Instant.ofEpochMilli(monthStart).atZone(ZoneId.systemDefault()))
    return map { YearMonth.from(it.date.toInstant().atZone(ZoneId.systemDefault())) }
        .distinct().map { -ChronoUnit.MONTHS.between(it, reference).toInt() }.sorted()
}
