package app.ui.model

import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.concurrent.TimeUnit

/**
 * A choice of dates for deleting measurements: a preset period or a custom range.
 */
sealed interface DateRangeOption

object ThisWeek : DateRangeOption

object ThisMonth : DateRangeOption

object ThisYear : DateRangeOption

object AllTime : DateRangeOption

/**
 * The range chosen in the delete range sheet. Picking a bound by hand turns it into a Custom range
 * that keeps the other bound.
 */
class RangeState(var range: DateRangeOption = AllTime) {
    fun withStart(millis: Long?): RangeState = RangeState(Custom(millis, range.endMillis()))

    /** The picked end day is kept whole, as History's own range keeps it: its last millisecond. */
    fun withEnd(millis: Long?): RangeState = RangeState(Custom(range.startMillis(), millis?.plus(TimeUnit.DAYS.toMillis(1) - 1)))
}

/**
 * First millisecond of the range in the default time zone; null when the range is open at its
 * start.
 */
fun DateRangeOption.startMillis(): Long? {
    val today = LocalDate.now()
    return when (this) {
        ThisWeek -> today.with(TemporalAdjusters.previousOrSame(java.time.DayOfWeek.MONDAY)).toStartMillis()
        ThisMonth -> today.withDayOfMonth(1).toStartMillis()
        ThisYear -> today.withDayOfYear(1).toStartMillis()
        AllTime -> null
        is Custom -> from
    }
}

/**
 * Last millisecond of the range in the default time zone; null when the range is open at its end.
 */
fun DateRangeOption.endMillis(): Long? {
    val today = LocalDate.now()
    return when (this) {
        ThisWeek -> today.with(TemporalAdjusters.previousOrSame(java.time.DayOfWeek.MONDAY)).plusWeeks(1).toStartMillis() - 1
        ThisMonth -> today.withDayOfMonth(1).plusMonths(1).toStartMillis() - 1
        ThisYear -> today.withDayOfYear(1).plusYears(1).toStartMillis() - 1
        AllTime -> null
        is Custom -> to
    }
}

private fun LocalDate.toStartMillis(): Long = atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
